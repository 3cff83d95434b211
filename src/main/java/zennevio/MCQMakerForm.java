/*
 * Builds a multiple-choice quiz page. Each Add Question turns the question, the four choices, the
 * chosen answer letter and the picked picture path into an MCQQuestion appended to ZenneVio.mcqs.
 * Done walks mcqs in order, copies each question's picture into the build folder's EPUB/images,
 * and assembles the page as a list of XHTML pieces for parent.createXHTMLFile. It then passes the
 * page name and the copied image names to ZenneVio.setmcqName and setmcqImages. The static
 * htmlName and parent must be set before the form is shown or Done is clicked.
 */
package zennevio;

import java.awt.Frame;
import java.awt.GridLayout;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Makes the quiz page: the user names it and adds questions one at a time. Done writes
 * EPUB/<name>.xhtml with every question in ZenneVio.mcqs and copies their pictures into
 * EPUB/images.
 */
public class MCQMakerForm extends JDialog {

	static String htmlName;
	static ZenneVio parent;
	JTextField name = new JTextField(30);
	JTextField question = new JTextField(30);
	/**
	 * Four fields match the four letters A to D in answer; both the labels and the written answer
	 * letter are 'A' plus the index.
	 */
	JTextField[] choices = { new JTextField(30), new JTextField(30), new JTextField(30), new JTextField(30) };
	JComboBox<String> answer = new JComboBox<String>(new String[] { "A", "B", "C", "D" });
	JButton addPicture = new JButton("Add Picture");
	/**
	 * Its text is the chosen picture's absolute path; empty means the next question has no
	 * picture.
	 */
	JLabel picture = new JLabel("");
	JButton addQuestion = new JButton("Add Question");
	JButton done = new JButton("Done");

	public MCQMakerForm(Frame owner, boolean modal) {
		super(owner, "MCQ Maker", modal);
		setLayout(new GridLayout(0, 2));
		add(new JLabel("Page name"));
		add(name);
		add(new JLabel("Question"));
		add(question);
		for (int i = 0; i < choices.length; i++) {
			add(new JLabel("Choice " + (char) ('A' + i)));
			add(choices[i]);
		}
		add(new JLabel("Right choice"));
		add(answer);
		add(addPicture);
		add(picture);
		add(addQuestion);
		add(done);
		addPicture.addActionListener(e -> addPicture());
		addQuestion.addActionListener(e -> addQuestion());
		done.addActionListener(e -> done());
		pack();
		setLocationRelativeTo(owner);
	}

	// htmlName is set after the form is made, so the page name starts from it when it opens.
	@Override
	public void setVisible(boolean b) {
		name.setText(htmlName);
		super.setVisible(b);
	}

	void addPicture() {
		JFileChooser j = new JFileChooser();
		j.setFileFilter(new FileNameExtensionFilter("JPG ", "jpg"));
		j.setDialogTitle("Add Picture");
		if (j.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			picture.setText(j.getSelectedFile().getAbsolutePath());
		}
	}

	void addQuestion() {
		// A new array is made for each question, so clearing the fields below leaves the stored
		// choices unchanged.
		String[] texts = new String[choices.length];
		for (int i = 0; i < choices.length; i++) {
			texts[i] = choices[i].getText();
			choices[i].setText("");
		}
		ZenneVio.mcqs.add(new MCQQuestion(question.getText(), texts, answer.getSelectedIndex(), picture.getText()));
		System.out.println("MCQMakerForm added question " + ZenneVio.mcqs.size() + " " + question.getText());
		// Only the question, the choices and the picture are cleared; the page name and the
		// right-choice box keep their values for the next question.
		question.setText("");
		picture.setText("");
	}

	void done() {
		String page = name.getText();
		ArrayList<String> images = new ArrayList<String>();
		ArrayList<String> content = new ArrayList<String>();
		content.add("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!DOCTYPE html>\n");
		content.add("<html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:epub=\"http://www.idpf.org/2007/ops\" xml:lang=\"en\" lang=\"en\">\n");
		content.add("<head>\n<title>" + ZenneVio.escapeXml(page) + "</title>\n"
				+ "<link href=\"css/epub.css\" rel=\"stylesheet\" type=\"text/css\"/>\n</head>\n<body>\n");
		for (int i = 0; i < ZenneVio.mcqs.size(); i++) {
			MCQQuestion q = ZenneVio.mcqs.get(i);
			content.add("<p><b>" + (i + 1) + ". " + ZenneVio.escapeXml(q.text) + "</b></p>\n");
			// picture is the empty string when none was chosen, because addQuestion copies the
			// label's text as it stands.
			if (!q.picture.isEmpty()) {
				String image = new File(q.picture).getName();
				ZenneVio.copyFile(q.picture, ZenneVio.builddirPath + File.separatorChar + "EPUB" + File.separatorChar
						+ "images" + File.separatorChar + image);
				images.add(image);
				content.add("<img src=\"images/" + image + "\" alt=\"" + image + "\" />\n");
			}
			content.add("<ol type=\"A\">\n");
			for (String choice : q.choices) {
				content.add("<li>" + ZenneVio.escapeXml(choice) + "</li>\n");
			}
			// The answer index picks both the letter and the text: with answer 2 and the choices
			// Lima, Kiev, Oslo, Quito this writes "Answer: C. Oslo".
			content.add("</ol>\n<p>Answer: " + (char) ('A' + q.answer) + ". " + ZenneVio.escapeXml(q.choices[q.answer]) + "</p>\n");
		}
		content.add("</body>\n</html>");
		parent.createXHTMLFile(page, content);
		ZenneVio.setmcqName(page);
		ZenneVio.setmcqImages(images);
		dispose();
	}
}
