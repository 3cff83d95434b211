/*
 * Collects JPEG pictures through a multi-select chooser and shows each one as its file name beside
 * a text field for its caption. Done appends each picture's absolute path, file name and typed
 * text to photoBase's static PhotoJpegs, jpegNames and texts lists, then calls parent.showlist()
 * and closes. Add Sounds is shown only for the type the constructor tests, and it hands straight
 * to parent.getMP3s(). The static parent must be set before either of those buttons is clicked.
 */
package zennevio;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Asks for the album's JPEG pictures and a text for each. Done hands them to photoBase, which
 * copies the pictures and writes the book's pages, then closes.
 */
public class AlbumDialogForm extends JDialog {

    static photoBase parent;
    /**
     * pictures and texts are parallel lists: entry i of each is added in the same loop step, and
     * done() pairs them by that index.
     */
    ArrayList<File> pictures = new ArrayList<>();
    ArrayList<JTextField> texts = new ArrayList<>();
    /**
     * Zero rows with two columns lets the grid grow: each chosen picture adds its name label and
     * then its text field, and together they fill one row.
     */
    JPanel rows = new JPanel(new GridLayout(0, 2));
    JButton addPictures = new JButton("Add Pictures");
    JButton addSounds = new JButton("Add Sounds");
    JButton done = new JButton("Done");

    public AlbumDialogForm(Frame owner, boolean modal) {
        super(owner, "Album Pictures", modal);
        JPanel buttons = new JPanel();
        buttons.add(addPictures);
        // A Music Collection has one MP3 for each picture.
        if (photoBase.type == 8) {
            buttons.add(addSounds);
        }
        add(buttons, BorderLayout.NORTH);
        // The rows keep their own height at the top of the scrolled area.
        JPanel top = new JPanel(new BorderLayout());
        top.add(rows, BorderLayout.NORTH);
        add(new JScrollPane(top), BorderLayout.CENTER);
        add(done, BorderLayout.SOUTH);
        addPictures.addActionListener(e -> addPictures());
        addSounds.addActionListener(e -> parent.getMP3s());
        done.addActionListener(e -> done());
        setSize(600, 400);
        setLocationRelativeTo(owner);
    }

    void addPictures() {
        JFileChooser j = new JFileChooser();
        j.setFileFilter(new FileNameExtensionFilter("JPG ", "jpg"));
        j.setMultiSelectionEnabled(true);
        j.setDialogTitle("Add Pictures");
        if (j.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            for (File sel : j.getSelectedFiles()) {
                JTextField text = new JTextField();
                pictures.add(sel);
                texts.add(text);
                rows.add(new JLabel(sel.getName()));
                rows.add(text);
                System.out.println("AlbumDialogForm added " + sel.getAbsolutePath());
            }
            // The rows are added after the dialog is laid out, so revalidate is needed for them to
            // appear; a cancelled chooser adds nothing.
            rows.revalidate();
        }
    }

    void done() {
        // Every picture chosen so far is appended to photoBase's lists rather than replacing them,
        // so choosing one file twice sends it twice.
        for (int i = 0; i < pictures.size(); i++) {
            photoBase.PhotoJpegs.add(pictures.get(i).getAbsolutePath());
            photoBase.jpegNames.add(pictures.get(i).getName());
            photoBase.texts.add(texts.get(i).getText());
        }
        parent.showlist();
        dispose();
    }
}
