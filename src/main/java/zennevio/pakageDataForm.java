/*
 * Shows one labelled text field for each metadata item and, when OK is clicked, runs save() and
 * closes. save() copies every field's text into the AuthorData given to the constructor, replacing
 * earlier values. It then sets a new random identifier and the current UTC time as date_modified.
 * The public constructor writes into photoBase.authorData, while the other accepts any AuthorData.
 * Because save() can be overridden, a subclass can add to what it stores.
 */
package zennevio;

import java.awt.Frame;
import java.awt.GridLayout;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Asks for the book's metadata. OK fills the AuthorData that the package is written from, gives
 * the book a new identifier and stamps it with the current UTC time, then closes.
 */
public class pakageDataForm extends JDialog {

    static photoBase parent;
    /**
     * The object that OK writes into; only the reference is kept, so whatever later reads that
     * object sees the saved values.
     */
    AuthorData data;
    JTextField title = new JTextField(30);
    JTextField creator = new JTextField(30);
    /**
     * Language is the only field with a starting value, so clicking OK without edits stores "en".
     */
    JTextField language = new JTextField("en", 30);
    JTextField subject = new JTextField(30);
    JTextField source = new JTextField(30);
    JTextField contributor = new JTextField(30);
    JTextField format = new JTextField(30);
    JTextField publisher = new JTextField(30);
    JTextField relation = new JTextField(30);
    JTextField rights = new JTextField(30);
    JTextField type = new JTextField(30);
    JButton ok = new JButton("OK");

    public pakageDataForm(Frame owner, boolean modal) {
        this(owner, modal, photoBase.authorData);
    }

    pakageDataForm(Frame owner, boolean modal, AuthorData data) {
        super(owner, "Package Data", modal);
        this.data = data;
        setLayout(new GridLayout(0, 2));
        addField("Title", title);
        addField("Creator", creator);
        addField("Language", language);
        addField("Subject", subject);
        addField("Source", source);
        addField("Contributor", contributor);
        addField("Format", format);
        addField("Publisher", publisher);
        addField("Relation", relation);
        addField("Rights", rights);
        addField("Type", type);
        // An empty label fills the left column, which puts OK under the fields on the right.
        add(new JLabel(""));
        add(ok);
        // save runs before dispose and is dispatched on the runtime class, so a subclass's save is
        // the one that runs here.
        ok.addActionListener(e -> {
            save();
            dispose();
        });
        pack();
        setLocationRelativeTo(owner);
    }

    void addField(String label, JTextField field) {
        add(new JLabel(label));
        add(field);
    }

    void save() {
        data.title = title.getText();
        data.creator = creator.getText();
        data.language = language.getText();
        data.subject = subject.getText();
        data.source = source.getText();
        data.contributor = contributor.getText();
        data.format = format.getText();
        data.publisher = publisher.getText();
        data.relation = relation.getText();
        data.rights = rights.getText();
        data.type = type.getText();
        // Each OK replaces the identifier with a new random UUID.
        data.identifier = UUID.randomUUID().toString();
        // EPUB wants dcterms:modified as UTC to the second, such as 2026-12-12T05:30:00Z.
        data.date_modified = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        System.out.println("pakageDataForm saved title=" + data.title + "--modified=" + data.date_modified);
    }
}
