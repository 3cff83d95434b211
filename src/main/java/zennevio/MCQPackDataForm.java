package zennevio;

import java.awt.Frame;

/**
 * The quiz's metadata: the same form as pakageDataForm, filling ZenneVio.authorData, whose date
 * createMCQOPF writes as dc:date.
 */
public class MCQPackDataForm extends pakageDataForm {

	public MCQPackDataForm(Frame owner, boolean modal) {
		super(owner, modal, ZenneVio.authorData);
	}

	@Override
	void save() {
		super.save();
		// The quiz writes dc:date as well, so it takes the modified stamp just made.
		data.date = data.date_modified;
	}
}
