package zennevio;

/**
 * One quiz question: its text, its choices, the index of the right choice, and the full path of
 * its picture ("" when it has none).
 */
public class MCQQuestion {

	String text;
	String[] choices;
	/**
	 * Index into choices: 0 is A and 3 is D.
	 */
	int answer;
	String picture;

	public MCQQuestion(String text, String[] choices, int answer, String picture) {
		this.text = text;
		this.choices = choices;
		this.answer = answer;
		this.picture = picture;
	}
}
