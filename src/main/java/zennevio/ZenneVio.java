/*
 * Builds an EPUB book in a working folder named BuildDir, inside the JVM's working directory, from
 * a Swing window with one radio button per book template. Picking a template runs a fixed
 * sequence. The folder is emptied or created, then the mimetype file, the META-INF, EPUB, css and
 * images folders and the two stylesheets are written, and a cover is chosen. Next, either
 * photoBase gathers the package data and JPEGs, or, for Quiz, two forms collect the questions and
 * this class writes nav.xhtml, toc.ncx and package.opf. A zipper dialog is shown last. Static
 * fields (builddirPath, authorData, mcq_name, album_jpegs, the frame f) carry state between these
 * steps and the other classes that call back in.
 */
package zennevio;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.stream.Stream;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Acts as the single ActionListener for every menu item and radio button; actionPerformed tells
 * them apart by comparing the event source with each field.
 */
public class ZenneVio implements ActionListener {

	static final int BUFFER = 1024;

	static int sel_tem = -1;

	/**
	 * Base name of the quiz page: nav.xhtml, toc.ncx and package.opf all link to this name plus
	 * ".xhtml", and the Quiz zip is named after it.
	 */
	public static String mcq_name = "";

	/**
	 * File names placed under images/ in the package manifest; each entry becomes one manifest
	 * item.
	 */
	static ArrayList<String> album_jpegs = new ArrayList<>();
	static ArrayList<String> album_notes = new ArrayList<>();

	/**
	 * Label of the last chosen template; it is only printed, by the addImages handler.
	 */
	static String temType = "";

	/**
	 * Building the object creates and shows the whole window; nothing else runs here.
	 */
	public static void main(String[] args) {

		new ZenneVio();
	}

	/**
	 * Stored statically so the Quiz branch can read it once the pack-data form has been shown.
	 */
	public static void setmcqName(String name) {
		mcq_name = name;
		System.out.println("81 setmcqName name= " + mcq_name);

	}

	/**
	 * Appends to album_jpegs; the Quiz branch empties it, and mcqs, when a new quiz starts.
	 */
	public static void setmcqImages(ArrayList<String> imgs) {
		System.out.println("88 setmcqImages imgs= " + imgs.size());
		// Entries are appended with no duplicate check, so the same name passed twice yields two
		// manifest items with different ids.
		for (int i = 0; i < imgs.size(); i++) {
			album_jpegs.add(imgs.get(i));
		}
		System.out.println("92 setmcqImages album_jpegs= " + album_jpegs.size());
	}

	/**
	 * Escapes the characters that XML gives a meaning, for text the user typed that goes into a
	 * page, the package or the table of contents.
	 */
	static String escapeXml(String text) {
		// The ampersand must be replaced first: "a<b" becomes "a&lt;b", but with "&" replaced last
		// the same input would become "a&amp;lt;b". The quote is escaped because every attribute
		// written here is double-quoted.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/**
	 * Records flags such as coverAdded and imagesAdded, which the menu handlers set.
	 */
	static ProgramState programState = new ProgramState();
	static String currentDirectory = System.getProperty("user.dir");

	/**
	 * Joined with a backslash, the Windows separator; most template branches reset it to this
	 * value, while Quiz uses whatever value it holds.
	 */
	static String builddirPath = System.getProperty("user.dir") + "\\BuildDir";

	/**
	 * Builds the path again from user.dir instead of reading builddirPath, so a changed
	 * builddirPath has no effect here.
	 */
	public boolean checkBuildDirExists() {
		final String currentDirectory = System.getProperty("user.dir");
		String path = currentDirectory + "\\BuildDir";

		File builddir = new File(path);
		boolean ret = false;
		if (builddir.exists()) {
			ret = true;

		}
		return ret;
	}

	/**
	 * Returns true whether the file was created or already existed; false only when createNewFile
	 * throws.
	 */
	public boolean createFile(String name, String dirName) {
		System.out.println("createFile " + name);
		boolean ret = false;
		File fileToCreate = new File(dirName + File.separatorChar + name);

		try {
			if (fileToCreate.createNewFile()) {
				System.out.println("Created File " + fileToCreate.getAbsolutePath());
			}
			ret = true;
		} catch (IOException ioe) {
			System.out.println("Error while Creating File in Java" + ioe);
		}
		return ret;
	}

	// The Photo Album steps, with the KIDS Book template.
	public void createKidsBook() {
		// EraseBuildDir below works from user.dir whatever builddirPath holds, so both refer to
		// the same folder only while builddirPath keeps this value.
		builddirPath = System.getProperty("user.dir") + "\\BuildDir";

		// Leaves BuildDir present and empty, which createEPubFolders needs, since it creates
		// subfolders only when BuildDir exists.
		EraseBuildDir();
		photoBase pb = new photoBase();
		// photoBase reaches this object through a static field, so it must be set before any
		// photoBase method that calls back.
		photoBase.parent = this;
		pb.createEPubFolders();
		pb.createMimeType();

		// The type number equals the radio index, here radio0.
		photoBase.type = 0;

		// The cover page takes its title from this class's authorData, while the zip below is
		// named from photoBase.authorData.
		addCoverImage();

		pb.getPackData();
		pb.getJpegs();

		// The zip's file name is set on a static field before the dialog is shown.
		zipper zz = new zipper(f, true);
		zz.parent = this;
		zipper.zipFileName = photoBase.authorData.title;

		zz.setVisible(true);
	}

	/**
	 * Copies src to dst byte for byte, and overwrites dst if it exists. It returns true and prints
	 * success only when the copy worked. The streams are closed only when no exception is thrown.
	 */
	public static boolean copyFile(String src, String dst) {
		// Both streams are buffered; FileOutputStream with append false truncates an existing dst.
		System.out.println("129 copyFile dst=" + dst + "---src=" + src);
		boolean ret = false;
		try {
			FileInputStream file = new FileInputStream(src);
			BufferedInputStream fis = new BufferedInputStream(file);
			BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(dst, false));

			byte[] buffer = new byte[8192];
			int bytesRead = 0;
			// Only bytesRead bytes are written each pass, so a 20000-byte file goes out as 8192,
			// 8192 and 3616 bytes, with no padding on the last chunk.
			while ((bytesRead = fis.read(buffer)) != -1) {
				fos.write(buffer, 0, bytesRead);
			}
			fis.close();
			fos.close();
			ret = true;
			System.out.println("copied the file successfully");
		} catch (IOException ex) {
			System.out.println("155 IOException copying" + ex.getMessage());
		}

		return ret;
	}

	/**
	 * Writes EPUB/nav.xhtml, the EPUB 3 navigation document. It has two entries: the cover page
	 * and the quiz page named by mcq_name. The title and mcq_name are XML-escaped.
	 */
	public void createNavMcq() {
		// Each string is written as is, so line breaks come only from the "\n" inside them.
		ArrayList<String> navcontent = new ArrayList<String>();
		navcontent.add("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!DOCTYPE html>  ");
		navcontent.add(
				"<html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:epub=\"http://www.idpf.org/2007/ops\" xml:lang=\"en\"\n"
						+ "	lang=\"en\">");

		navcontent.add(
				"<head >\n" + "		<title>" + escapeXml(authorData.title) + "</title>\n" + "<link href=\"css/epub.css\" "
						+ "rel=\"stylesheet\" type=\"text/css\"/>	\n" + "</head>   ");
		navcontent.add("\n" + "	<body>\n" + "	 <nav epub:type=\"toc\" id=\"toc\">\n"
				+ " 		 <h1>Table of contents</h1>\n" + "		  <ol>\n");
		navcontent.add("			<li>\n			<a href=\"cover.xhtml\"> cover.jpg</a>\n			</li>\n");

		// This href has to match the MCQs manifest item in createMCQOPF and the second navPoint in
		// createTOC; all three use escapeXml(mcq_name) plus ".xhtml".
		navcontent.add("			<li>\n" + "			<a href=\"" + escapeXml(mcq_name) + ".xhtml\">" + escapeXml(mcq_name)
				+ "</a>\n			</li>\n");
		navcontent.add(" 		</ol>\n" + "	</nav>\n" + "	</body>\n" + "</html>");
		// Writes the list to EPUB/nav.xhtml under builddirPath.
		createXHTMLFile("nav", navcontent);
	}

	/**
	 * Writes EPUB/package.opf. The manifest ids must match the spine idrefs (cover, nav, MCQs) and
	 * the toc="ncx" item. Each JPEG in album_jpegs gets the id images0, images1, and so on, in
	 * list order, so a list of 3 gives images0 to images2. If the file cannot be written, the user
	 * is told so.
	 */
	public static void createMCQOPF() {
		System.out.println("192 entered createMCQOPF");
		// Static, so it reads builddirPath and the static frame f directly rather than through an
		// instance.
		String path = builddirPath + File.separatorChar + "EPUB" + File.separatorChar + "package.opf";

		File file = new File(path);
		// Failures are caught below and reported both on the console and in a dialog.
		try (FileWriter myWriter = new FileWriter(file)) {

			myWriter.write(
					"<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n" + "<package xmlns=\"http://www.idpf.org/2007/opf\" "
							+ "version=\"3.0\" xml:lang=\"en\" unique-identifier=\"pub-id\" prefix=\"rendition: http://www.idpf.org/vocab/rendition/#\">\n");

			myWriter.write("    <metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\">\n ");

			System.out.println("20999991 E lan=" + authorData.language + "--" + authorData.title);
			myWriter.write(" <dc:language>" + escapeXml(authorData.language) + "</dc:language>\n" + " "
					+ " <dc:identifier id=\"pub-id\">urn:uuid:" + authorData.identifier + "</dc:identifier>\n");

			myWriter.write("<dc:title>" + escapeXml(authorData.title) + "</dc:title>\n " + "<dc:creator id=\"creator\">"
					+ escapeXml(authorData.creator) + "</dc:creator>\n" + "<dc:date>" + authorData.date + "</dc:date>\n"
					+ "<dc:subject>" + escapeXml(authorData.title) + "</dc:subject>\n"
					+ "<meta property=\"dcterms:modified\">" + authorData.date_modified + "</meta>\n");

			myWriter.write("<dc:subject id=\"subject01\">" + escapeXml(authorData.subject) + "</dc:subject>\n");
			myWriter.write("<dc:source id=\"sourcet01\">" + escapeXml(authorData.source) + "</dc:source>\n");
			myWriter.write("<dc:contributor>" + escapeXml(authorData.contributor) + "</dc:contributor>\n");
			myWriter.write("<dc:format>" + escapeXml(authorData.format) + "</dc:format>\n");

			myWriter.write("<dc:publisher>" + escapeXml(authorData.publisher) + "</dc:publisher>\n");
			myWriter.write("<dc:relation>" + escapeXml(authorData.relation) + "</dc:relation>\n");
			myWriter.write("<dc:rights>" + escapeXml(authorData.rights) + "</dc:rights>\n");
			myWriter.write("<dc:type>" + escapeXml(authorData.type) + "</dc:type>\n");

			myWriter.write("</metadata>\n");
			// These ids are referenced elsewhere: "cover" and "nav" by the spine, "ncx" by the
			// spine's toc attribute; cover.jpg matches the name addCoverImage copies into EPUB/.
			myWriter.write("	<manifest>\n" + "<item href=\"cover.jpg\" id=\"cover-img\" media-type=\"image/jpeg\" />\n"
					+ "	<item href=\"cover.xhtml\" id=\"cover\" media-type=\"application/xhtml+xml\"/>  \n"
					+ "   <item id=\"nav\"  properties=\"nav\"  href=\"nav.xhtml\"  media-type=\"application/xhtml+xml\"  />\n"
					+ " <item href=\"toc.ncx\" id=\"ncx\" media-type=\"application/x-dtbncx+xml\"/>\n"
					+ "<item  href=\"css/epub.css\" id=\"css01\" media-type=\"text/css\"/>\n"
					+ "<item  href=\"css/nav.css\" id=\"css02\" media-type=\"text/css\"/>\n");

			myWriter.write("<item id=\"MCQs\"  href=\"" + escapeXml(mcq_name)
					+ ".xhtml\"  media-type=\"application/xhtml+xml\"  />\n");
			System.out.println("createMCQOPF jpegs=" + album_jpegs.size());
			// The loop index becomes the id suffix, so ids stay unique even when names repeat.
			for (int i = 0; i < album_jpegs.size(); i++) {
				System.out.println(i + "--2199 createMCQOPF jpegs=" + album_jpegs.get(i));
				myWriter.write(" <item id=\"images" + i + "\"  href=\"images/" + album_jpegs.get(i)
						+ "\" media-type=\"image/jpeg\"/> \n");
			}
			// Reading order is cover, then nav, then the quiz page; image items appear only in the
			// manifest.
			myWriter.write(
					"</manifest>\n <spine toc=\"ncx\">\n <itemref idref=\"cover\"/>\n <itemref idref=\"nav\"/>\n");

			myWriter.write("<itemref idref=\"MCQs\"/>\n");

			myWriter.write("</spine>\n</package>");

			myWriter.close();
			System.out.println("Successfully wrote to the file.");
		}

		catch (Exception e) {
			System.out.println("Exception writing package.opf ." + e.getMessage());
			// f is the main frame, so the message is centred on it.
			JOptionPane.showMessageDialog(f, "Could not write package.opf: " + e.getMessage());
		}

	}

	public void createTOC() {
		String path = builddirPath + File.separatorChar + "EPUB/toc.ncx";
		File file = new File(path);
		try (FileWriter myWriter = new FileWriter(file)) {
			myWriter.write(
					"<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + "<ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" "
							+ "xmlns:ncx=\"http://www.daisy.org/z3986/2005/ncx/\"\n" + "	version=\"2005-1\" "
							+ "xml:lang=\"en\">\n" + "<head>");

			// The title is escaped in both places, the meta name attribute and the docTitle text.
			myWriter.write("<meta name=\"" + escapeXml(authorData.title) + "\" content=\"photo album\" />" + "	</head>\n"
					+ "	<docTitle>\n" + "		<text>" + escapeXml(authorData.title) + "</text>\n" + "	</docTitle>\n"
					+ "		<navMap>");

			// playOrder runs 1 then 2, in the same order as the entries in nav.xhtml.
			myWriter.write("\n" + "			<navPoint id=\"Book1\"  playOrder=\"1\">\n"
					+ " 			 <navLabel>\n" + "				<text>Cover</text>\n" + "			</navLabel>\n"
					+ "			 <content src=\"cover.xhtml\" />\n" + "			</navPoint>\n" + "		\n");

			myWriter.write("\n" + "			<navPoint id=\"Book2\"  playOrder=\"2\">\n" + " 			 <navLabel>\n"
					+ "				<text>" + escapeXml(mcq_name) + "</text>\n" + "			</navLabel>\n"
					+ "			 <content src=\"" + escapeXml(mcq_name) + ".xhtml\" />\n" + "			</navPoint>\n"
					+ "		\n");

			myWriter.write("		</navMap>" + "</ncx>");

			myWriter.close();
		} catch (Exception ex) {
			System.out.println("147 Exception writing eTOC ." + ex.getMessage());
		}
	}

	/**
	 * Writes into the shared authorData, which createMCQOPF reads for dcterms:modified.
	 */
	public void setDateMod(String date) {
		System.out.println("242 " + authorData.date_modified + "--date" + date);
		authorData.date_modified = date;
		System.out.println("244 " + authorData.date_modified);

	}

	/**
	 * Shows a JPG chooser, then writes cover.xhtml showing cover.jpg, the name the OPF writers give
	 * the cover, and copies the chosen file into EPUB/ under that name. If the dialog is cancelled,
	 * fullName stays empty and nothing is copied.
	 */
	public void addCoverImage() {
		System.out.println("pb 89 selected :project fm  addCoverImage");
		// Only files with a .jpg extension are offered; ".jpeg" files are filtered out.
		JFileChooser j = new JFileChooser();
		j.setFileSelectionMode(JFileChooser.FILES_ONLY);
		FileNameExtensionFilter filter = new FileNameExtensionFilter("JPG ", "jpg");
		j.setFileFilter(filter);
		j.setDialogTitle("Add Cover Image");
		// Whatever file the user picks, it is stored under this name, so the page, both OPF
		// writers and the copy all agree on cover.jpg.
		String coverImage = "cover.jpg";
		String fullName = "";
		// The dialog blocks until it closes; anything other than Approve leaves fullName empty.
		int returnVal = j.showOpenDialog(f);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File sel = j.getSelectedFile();
			fullName = sel.getAbsolutePath();
			System.out.println("You chose to open this file: " + fullName + "--short=" + coverImage);
		}
		ArrayList<String> content = new ArrayList<String>();
		content.add("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		content.add(System.lineSeparator());
		content.add("<!DOCTYPE html>");

		content.add(System.lineSeparator());
		content.add(
				"<html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:epub=\"http://www.idpf.org/2007/ops\" lang=\"en\" xml:lang=\"en\">");
		content.add(System.lineSeparator());
		content.add("<head>");
		content.add(System.lineSeparator());
		String name = escapeXml(authorData.title);
		content.add("	 <title>" + name + "</title>");
		content.add(System.lineSeparator());
		content.add("<link rel=\"stylesheet\" type=\"text/css\" href=\"css/epub.css\" />");
		content.add(System.lineSeparator());
		content.add("</head>");
		content.add(System.lineSeparator());

		content.add("<body>");
		content.add(System.lineSeparator());

		content.add("<img src=\"");
		content.add(coverImage);
		content.add("\"  alt=\"Cover Image\" title=\"Cover Image\" />");
		content.add(System.lineSeparator());
		content.add("</body>");
		content.add(System.lineSeparator());

		content.add("</html>");
		content.add(System.lineSeparator());
		content.add("");

		// cover.xhtml is written even when no image was chosen.
		createXHTMLFile("cover", content);
		String path = builddirPath + File.separatorChar + "EPUB" + File.separatorChar + coverImage;
		System.out.println("pb 132 copy to= " + path);
		File file = new File(path);
		file.setReadable(true);
		file.setWritable(true);
		file.setExecutable(true);
		// An empty fullName means the dialog was cancelled, so the copy is skipped.
		if (!fullName.isEmpty()) {
			copyFile(fullName, path);
		}

	}

	/**
	 * Quiz questions; the Quiz branch clears the list so each quiz starts empty.
	 */
	static ArrayList<MCQQuestion> mcqs = new ArrayList<MCQQuestion>();

	/**
	 * Static so static methods such as createMCQOPF can use it as a dialog parent.
	 */
	static JFrame f;

	public void changeCursor(boolean wait) {
		if (wait) {
			f.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		} else {
			f.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		}

	}

	/**
	 * The parts are joined with nothing between them, so callers add their own line separators; an
	 * existing file is overwritten, and false comes back only when an IOException is caught.
	 */
	public boolean createXHTMLFile(String name, ArrayList<String> content) {
		System.out.println("createXHTMLFile name=" + name + "--c1=" + content.size());
		boolean ret = false;
		try {
			String path = builddirPath + File.separatorChar + "EPUB" + File.separatorChar + name + ".xhtml";
			File file = new File(path);
			FileWriter myWriter = new FileWriter(file);
			for (int i = 0; i < content.size(); i++) {
				String next = content.get(i);
				myWriter.write(next);

			}
			myWriter.close();
			System.out.println("384 Successfully wrote to the file ." + name);
			ret = true;
		} catch (IOException e) {
			System.out.println("An error occurred.");
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Collects every file under source into files, depth first, and returns the same list it was
	 * given.
	 */
	static ArrayList<File> getFileList(File source, ArrayList<File> files) {
		if (source.isFile()) {
			System.out.println("adding " + source.getName());
			files.add(source);

		} else if (source.isDirectory()) {
			System.out.println("source dir=" + source.getName());
			final String[] subList = source.list();

			// An empty directory is added as an entry of its own, so it is not lost from the
			// result.
			if (subList.length == 0) {
				files.add(new File(source.getAbsolutePath()));
			}
			for (final String child : subList) {
				getFileList(new File(source, child), files);
			}
		}

		return files;
	}

	JRadioButton radio0;
	JRadioButton radio1;
	JRadioButton radio2;
	JRadioButton radio3;
	JRadioButton radio4;
	JRadioButton radio5;
	JRadioButton radio6;
	JRadioButton radio7;
	JRadioButton radio8;
	JMenuBar mb;

	JTextArea ta;
	JMenu file, edit, help, res, Import, Build;
	JMenuItem cut, copy, paste, selectAll, project, xhtml, addAudio, addVideo, addCoverImage, addImages, editProject,
			editxhtml, buildPrjct, buildEpub;
	JMenuItem newProject, newXHTML, open, scratch, template, imprtFmUrl, imprtFmDoc, imprtFmTemplate, helpAbout,
			helpFile;

	/**
	 * Each button sends its events to actionPerformed, which handles the choice.
	 */
	public final JPanel createPanel() {
		JPanel panel = new JPanel();
		// Zero rows with one column stacks the buttons vertically, adding as many rows as needed.
		panel.setLayout(new GridLayout(0, 1));
		// The group makes the choices mutually exclusive; choosing a button fires its action at
		// once.
		ButtonGroup group = new ButtonGroup();
		radio0 = new JRadioButton("KIDS Book");
		panel.add(radio0);
		group.add(radio0);
		radio0.addActionListener(this);
		radio1 = new JRadioButton("Photo Album");
		panel.add(radio1);
		group.add(radio1);
		radio1.addActionListener(this);
		radio2 = new JRadioButton("Birth Days and Anniversary Date Book");
		panel.add(radio2);
		group.add(radio2);
		radio2.addActionListener(this);
		radio3 = new JRadioButton("Restaurant Guide ");
		panel.add(radio3);
		group.add(radio3);
		radio3.addActionListener(this);
		radio4 = new JRadioButton("Wines ");
		panel.add(radio4);
		group.add(radio4);
		radio4.addActionListener(this);
		radio5 = new JRadioButton("Quiz");
		panel.add(radio5);
		group.add(radio5);
		radio5.addActionListener(this);
		radio6 = new JRadioButton("Personal Dictionary");
		panel.add(radio6);
		group.add(radio6);
		radio6.addActionListener(this);
		radio7 = new JRadioButton("Cooking Recipes");
		panel.add(radio7);
		group.add(radio7);
		radio7.addActionListener(this);
		radio8 = new JRadioButton("Music Collection");
		panel.add(radio8);
		group.add(radio8);
		radio8.addActionListener(this);

		return panel;
	}

	/**
	 * Shared by the cover, nav, TOC and OPF writers; setDateMod updates it.
	 */
	static AuthorData authorData = new AuthorData();

	/**
	 * Builds the menus, the template panel and the text area, then shows the frame.
	 */
	ZenneVio() {
		f = new JFrame("avorca");
		cut = new JMenuItem("cut");
		copy = new JMenuItem("copy");
		paste = new JMenuItem("paste");
		selectAll = new JMenuItem("selectAll");
		edit = new JMenu("Edit");
		edit.add(cut);
		edit.add(copy);
		edit.add(paste);
		edit.add(selectAll);

		cut.addActionListener(this);
		copy.addActionListener(this);
		paste.addActionListener(this);
		selectAll.addActionListener(this);
		file = new JMenu("File");
		scratch = new JMenuItem("scratch");
		scratch.addActionListener(this);
		template = new JMenuItem("template");
		JMenu sub = new JMenu("new Project");
		sub.add(scratch);
		sub.add(template);
		file.add(sub);

		project = new JMenuItem("project");
		xhtml = new JMenuItem("xhtmlt");

		JMenu sub1 = new JMenu("Open");
		sub1.add(project);
		sub1.add(xhtml);
		file.add(sub1);
		template.addActionListener(this);
		project.addActionListener(this);
		xhtml.addActionListener(this);

		newXHTML = new JMenuItem("new xhtml");
		JMenuItem close = new JMenuItem("Close");
		file.add(newXHTML);
		file.add(close);

		res = new JMenu("Resources");

		addAudio = new JMenuItem("addAudio");
		addVideo = new JMenuItem("addVideo");
		addCoverImage = new JMenuItem("add Cover Image");
		addImages = new JMenuItem("add a folder of Images");
		addAudio.addActionListener(this);
		addVideo.addActionListener(this);
		addCoverImage.addActionListener(this);
		addImages.addActionListener(this);
		res.add(addAudio);
		res.add(addVideo);
		res.add(addCoverImage);
		res.add(addImages);

		editProject = new JMenuItem("Edit Project");
		editxhtml = new JMenuItem("Edit xhtml");
		edit.add(editProject);
		edit.add(editxhtml);

		help = new JMenu("Help");
		helpAbout = new JMenuItem("About");
		helpFile = new JMenuItem("help");
		helpAbout.addActionListener(this);
		helpFile.addActionListener(this);
		help.add(helpAbout);
		help.add(helpFile);
		// imports
		imprtFmUrl = new JMenuItem("Import From Url");
		imprtFmDoc = new JMenuItem("Import From Doc");
		imprtFmTemplate = new JMenuItem("Import From Template");
		Import = new JMenu("Import");
		Import.add(imprtFmUrl);
		Import.add(imprtFmDoc);
		Import.add(imprtFmTemplate);

		// -- build
		buildPrjct = new JMenuItem("Build Project");
		buildEpub = new JMenuItem("Build Epub");
		Build = new JMenu("Build");
		buildPrjct.addActionListener(this);
		buildEpub.addActionListener(this);
		Build.add(buildPrjct);
		Build.add(buildEpub);

		mb = new JMenuBar();
		mb.add(file);
		mb.add(res);
		mb.add(edit);
		mb.add(Import);
		mb.add(Build);
		mb.add(help);

		ta = new JTextArea();
		ta.setBounds(5, 5, 300, 320);

		JPanel panel = createPanel();
		JScrollPane scrollPane = new JScrollPane(panel);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setBounds(50, 30, 300, 400);

		// With a null layout the setBounds calls on the two scroll panes decide where they appear.
		JPanel contentPane = new JPanel(null);
		contentPane.setPreferredSize(new Dimension(900, 400));

		JScrollPane scrollPane3 = new JScrollPane(ta);
		scrollPane3.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		scrollPane3.setBounds(400, 30, 300, 400);
		contentPane.add(scrollPane3);
		contentPane.add(scrollPane);

		f.setContentPane(contentPane);
		// JFrame.add passes to the content pane; the setJMenuBar call further down moves mb into
		// the menu bar slot, because a component can have only one parent.
		f.add(mb);

		waitLabel = new JLabel("Ready");
		waitLabel.setBounds(300, 30, 100, 40);
		f.add(waitLabel);
		f.pack();
		waitLabel.setVisible(true);

		// JFrame.setLayout also passes to the content pane; the null set further down restores the
		// absolute layout before the frame is shown.
		f.setLayout(new BorderLayout());

		Image icon2 = Toolkit.getDefaultToolkit().getImage("C:\\MimicTTS\\marytts-txt2wavTel\\Avorca.png");

		f.setIconImage(icon2);
		// Without this the frame's default close only hides it and the JVM keeps running.
		f.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent windowEvent) {
				System.exit(0);
			}
		});
		f.addWindowListener(new WindowAdapter() {
			@Override
			public void windowActivated(WindowEvent windowEvent) {
				final String currentDirectory = System.getProperty("user.dir");

				System.out.println("734 windowActivated dir=" + currentDirectory);
			}
		});

		System.out.println(
				"res path" + Thread.currentThread().getContextClassLoader().getResource("resources/sample2.png"));

		// Moves mb from the content pane, where f.add placed it, into the frame's menu bar slot.
		f.setJMenuBar(mb);
		f.setLayout(null);
		f.setSize(1000, 600);

		f.setVisible(true);

	}

	/**
	 * Static so other classes can reach the status label.
	 */
	static JLabel waitLabel;
	JRadioButton rb1;
	JRadioButton rb2;
	JRadioButton rb3;
	JRadioButton rb4;
	JRadioButton rb5;
	JRadioButton rb6;
	JRadioButton rb7;
	JRadioButton rb8;
	JRadioButton rb9;
	JRadioButton rb10;
	JButton b;

	/**
	 * Fills a help frame with a read-only HTML pane, 800 by 500, placed in the content pane's WEST
	 * position.
	 */
	private static void createUI(JFrame frame) {
		JPanel panel = new JPanel();
		LayoutManager layout = new FlowLayout();
		panel.setLayout(layout);

		// Editor Pane to show the web page
		JEditorPane jEditorPane = new JEditorPane();

		// Scroll pane - Add Editor pane to it
		JScrollPane jScrollPane = new JScrollPane(jEditorPane);
		jScrollPane.setPreferredSize(new Dimension(800, 500));

		panel.add(jScrollPane);

		jEditorPane.setEditable(false);
		// Resolved against this class's package; null when the resource is missing.
		URL url = ZenneVio.class.getResource("test.html");

		try {
			// JEditorPane.setPage throws IOException for a null URL as well as for a read failure,
			// so both cases fall back to the message below.
			jEditorPane.setPage(url);
		} catch (IOException e) {
			jEditorPane.setContentType("text/html");
			jEditorPane.setText("<html>Page not found.</html>");
		}

		frame.getContentPane().add(panel, BorderLayout.WEST);

	}

	/**
	 * The blocks are joined with no separator, which CSS accepts because each block ends with a
	 * brace.
	 */
	public void writeepubCss() {
		ArrayList<String> content = new ArrayList<String>();

		// create epub.css
		content.add("@namespace epub \"http://www.idpf.org/2007/ops\";");
		content.add("body {\n" +

				"    color: rgb(0,0,0);\n" + "    font-family: calibri,arial,helvetica, sans-serif;\n"
				+ "    background-color: rgb(255,255,0);\n" + "\n" + "    margin: 0.5em 1em 0 0.5em;\n" + "    border: 0;\n"
				+ "    padding: 0\n" + "}");
		content.add("h1, h2, h3, h4, h5, h6 {\n" +

				"    text-align: center;\n" + "}\n" + "\n" + "h2 {\n" + "    page-break-before: always;\n"
				+ "    padding-top: 1em\n" + "}\n" + "\n" + "h3 {\n" + "	page-break-before: always;\n" + "}");
		content.add(".subhd {\n" +

				"	display: block;\n" + "	margin-top: 0.5em;\n" + "}\n" + "\n" + "span[epub|type~='bridgehead'] {\n"
				+ "    font-weight: bold;\n" + "}\n" + "\n" + "div[epub|type~='z3998:author'] {\n" + "	font-size: small;\n"
				+ "	font-weight: bold;\n" + "	text-align: center;\n" + "}");
		content.add("p {\n" +
				"    margin-top: 0.75em;\n" + "    text-align: justify;\n" + "    text-indent: 1.25em;\n"
				+ "    margin-bottom: 0.75em\n" + "}\n" + "\n" + "\n" + ".intro {\n" + "	font-family: Calibri,Arial,sans-serif;\n"
				+ "    margin: 0.75em 2em;\n" + "    text-align: justify;\n" + "}");

		content.add(".center {\n" +
				"    text-align: center\n" + "}\n" + "\n" + ".smcap {\n" + "    font-variant: small-caps\n" + "}\n" + "\n"
				+ ".poem {\n" + "    margin-left: 30%;\n" + "    margin-right: 10%;\n" + "    text-align: left\n" + "}");
		content.add(".line {\n" +
				"	display: block;\n" + "}\n" + "\n" + "span.c8 {\n" + "	display: block;\n"
				+ "    margin-left: 1em\n" + "}\n" + "\n" + "span[epub|type~='pagebreak'] {\n" + "    font-size: smaller;\n"
				+ "    color: rgb(180,180,180);\n" + "	text-align: center;\n" + "	border: 1px solid rgb(180,180,180);\n"
				+ "	padding: 0.1em 0.3em;\n" + "}");
		content.add("aside[epub|type~='annotation'] {\n" +

				"	margin-top: 1.5em;\n" + "	border-top: 0.1em solid rgb(100,100,100);\n"
				+ "	font-size: 0.7em;\n" + "	width: 50%;\n" + "}\n" + "\n" + ".hidden {\n" + "	display: none;\n"
				+ "	visibility: hidden;\n" + "}");
		content.add("");

		content.add("");
		// Needs EPUB/css to exist already; createEPubFolders creates it before calling this
		// method.
		try {
			String path = builddirPath + File.separatorChar + "EPUB" + File.separatorChar + "css" + File.separatorChar
					+ "epub.css";
			File file = new File(path);
			FileWriter myWriter = new FileWriter(file);

			for (int i = 0; i < content.size(); i++) {
				String next = content.get(i);
				myWriter.write(next);

			}
			myWriter.close();
			System.out.println("723 Successfully wrote to the file nav.css.");
		} catch (IOException e) {
			System.out.println("An error occurred.");
			e.printStackTrace();
		}
	}

	/**
	 * Same pattern as writeepubCss, writing EPUB/css/nav.css.
	 */
	public void writeNavCss() {
		ArrayList<String> content = new ArrayList<String>();

		// create nav.css
		content.add("@namespace epub \"http://www.idpf.org/2007/ops\";");
		content.add("h2 {\n" +

				"	text-align: left;\n" + "}");
		// The Java escape "\\:" puts "epub\:type" into the CSS, which escapes the colon in the
		// attribute selector.
		content.add("a {\n" +

				"	text-decoration: none;\n" + "}\n" + "\n"
				+ "nav[epub\\:type~='landmarks'], nav[epub\\:type~='page-list'] {\n" + "	display: none;\n"
				+ "	visibility: hidden;\n" + "}");
		content.add("ol {\n" +

				"	list-style-type: none;\n" + "}\n" + "\n" + "ol > li:first-child {\n" + "	margin-top: 0.3em;\n"
				+ "}\n" + "\n" + "nav[epub|type~='toc'] > ol > li > ol > li {\n" + "	margin-top: 0.3em;\n" + "}");
		content.add("li.front {\n" +

				"	font-style: italic;\n" + "	font-size: 85%;\n" + "}\n" + "\n" + "li.front + li.body {\n"
				+ "	margin-top: 1.5em;\n" + "}");

		content.add("span.author {\n" +
				"	font-family: arial, helvetica, sans-serif;\n" + "	font-weight: bold;\n" + "}");
		content.add("");
		content.add("");

		content.add("");

		content.add("");
		try {
			String path = builddirPath + File.separatorChar + "EPUB" + File.separatorChar + "css" + File.separatorChar
					+ "nav.css";
			File file = new File(path);
			FileWriter myWriter = new FileWriter(file);

			for (int i = 0; i < content.size(); i++) {
				String next = content.get(i);
				myWriter.write(next);

			}
			myWriter.close();
			System.out.println("632 Successfully wrote to the file nav.css.");
		} catch (IOException e) {
			System.out.println("An error occurred.");
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing when BuildDir is missing; the template branches call EraseBuildDir first so
	 * that it exists.
	 */
	public boolean createEPubFolders() {
		File builddir = new File(builddirPath);
		boolean ret = false;
		if (builddir.exists()) {
			File meta = new File(builddir, "META-INF");
			// mkdir returns false when the folder already exists, and ret is overwritten by each
			// later mkdir, so the value returned reflects only the images folder.
			ret = meta.mkdir();

			File epub = new File(builddir, "EPUB");
			ret = epub.mkdir();
			if (ret) {
				System.out.println("EPUB dircectry created");
			}
			File css = new File(epub, "css");
			ret = css.mkdir();
			if (ret) {
				System.out.println("cssdircectry created");
			}
			// Called after the css folder is made, because both writers put their files into it.
			writeepubCss();
			writeNavCss();
			File images = new File(epub, "images");
			ret = images.mkdir();
			if (ret) {
				System.out.println("110111 images dircectry created");
			}

		}
		System.out.println("photoBase created epub folders");
		return ret;
	}

	/**
	 * Copies a tree with Files.walk, which visits each folder before its contents, so copying a
	 * folder entry creates the empty target folder before its files arrive.
	 */
	public static void copyDirectory(String sourceDirectoryLocation, String destinationDirectoryLocation)
			throws IOException {
		try (Stream<Path> walk = Files.walk(Paths.get(sourceDirectoryLocation))) {
			walk.forEach(source -> {
				Path destination = Paths.get(destinationDirectoryLocation,
						source.toString().substring(sourceDirectoryLocation.length()));
				try {
					// A failing entry, such as one whose target already exists, is printed and the
					// walk goes on with the next.
					Files.copy(source, destination);
				} catch (IOException e) {
					e.printStackTrace();
				}
			});
		}
	}

	/**
	 * Creates check_dir in the working directory only when it is not already there.
	 */
	public void createECheckFolder() {
		System.out.println("createECheckFolder");
		String currentDirectory = System.getProperty("user.dir");
		File ch_folder = new File(currentDirectory + "//check_dir");
		if (!ch_folder.exists()) {
			boolean suc = ch_folder.mkdir();
			if (suc) {

				System.out.println("createECheckFolder succeded" + ch_folder.getAbsolutePath());
			} else {
				System.out.println("createECheckFolder failed");
			}
		}

	}

	public boolean createMimeType() {
		System.out.println("enter createdMimeType");
		boolean ret = false;
		try {

			String path = builddirPath + File.separatorChar + "mimetype";
			File file = new File(path);
			FileWriter myWriter = new FileWriter(file);
			// Written with no trailing newline: the EPUB mimetype file holds exactly this text.
			myWriter.write("application/epub+zip");
			myWriter.close();
			System.out.println("Successfully createdMimeType");
			ret = true;

		} catch (IOException e) {
			System.out.println("An error occurred.");
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		final String currentDirectory = System.getProperty("user.dir");
		String path;
		File f1;
		boolean bool;
		if (e.getSource() == cut) {
			String tc = ta.getSelectedText();
			System.out.println("selected : " + tc);
			ta.cut();
		}
		if (e.getSource() == project) {
			System.out.println("selected :project ");

		}
		if (e.getSource() == copy) {
			ta.copy();
		}
		if (e.getSource() == paste) {
			ta.paste();
		}
		if (e.getSource() == selectAll) {
			ta.selectAll();

		}
		// The menu item only sets the flag; the cover dialog runs from the template branches.
		if (e.getSource() == addCoverImage) {
			programState.coverAdded = true;
		}

		if (e.getSource() == template) {

		}

		if (e.getSource() == project) {
			System.out.println("selected :project fm  open ");

		}
		if (e.getSource() == xhtml) {
			System.out.println("selected :xhtml fm  pen ");
		}

		if (e.getSource() == helpAbout) {

			System.out.println("selected :xhelpAbout  ");
			JOptionPane.showMessageDialog(f, "Created by\r\n" + " ExampleSoft.");
		}

		if (e.getSource() == helpFile) {
			System.out.println("selected helpFile ");

			// DISPOSE_ON_CLOSE closes only the help window, unlike the main frame, whose listener
			// exits the JVM.
			JFrame frame = new JFrame("Help");
			frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			createUI(frame);

			frame.setSize(820, 450);
			frame.setLocationRelativeTo(null);
			frame.setVisible(true);

		}

		if (e.getSource() == scratch) {
			System.out.println("selected :project fm  scratch ");

		}
		if (e.getSource() == buildPrjct) {
			System.out.println("selected buildPrjct ");

			System.out.println("The current working directory is " + currentDirectory);

			path = currentDirectory + "\\BuildDir";
			f1 = new File(path);

			// mkdir returns false when BuildDir already exists, so "Error Found!" is also printed
			// for a folder that is present.
			bool = f1.mkdir();

			if (bool)
				System.out.println("Folder is created successfully");
			else
				System.out.println("Error Found!");
		}

		if (e.getSource() == buildEpub) {
			System.out.println("selected :buildEpub ");

		}
		// Goes through createKidsBook, which runs the same steps as the radio1 branch with type 0.
		if (e.getSource() == radio0) {
			temType = "KidsBook";
			System.out.println("selected :radio0 " + temType);
			programState.template_name = "KidsBook";
			createKidsBook();
		}

		if (e.getSource() == radio1) {
			temType = "photoAlbum";
			System.out.println("selected :radio1 " + temType);
			programState.template_name = "photoAlbum";
			builddirPath = System.getProperty("user.dir") + "\\BuildDir";

			EraseBuildDir();
			photoBase pb = new photoBase();
			photoBase.parent = this;
			pb.createEPubFolders();
			pb.createMimeType();

			photoBase.type = 1;

			addCoverImage();

			pb.getPackData();
			pb.getJpegs();

			zipper zz = new zipper(f, true);
			zz.parent = this;
			System.out.println("epubcreator 812  " + photoBase.authorData.title);
			zipper.zipFileName = photoBase.authorData.title;

			zz.setVisible(true);

		}
		if (e.getSource() == radio2) {
			temType = "AnniversayDates";
			programState.template_name = "AnniversayDates";
			System.out.println(
					"959 selected :radio2 " + temType + "--programState.template_name=" + programState.template_name);
			// Called before builddirPath is reset; that order does not matter because
			// EraseBuildDir builds its path from user.dir.
			EraseBuildDir();

			builddirPath = System.getProperty("user.dir") + "\\BuildDir";

			photoBase pb = new photoBase();
			photoBase.parent = this;
			pb.createEPubFolders();
			pb.createMimeType();

			photoBase.type = 2;

			addCoverImage();

			pb.getPackData();
			pb.getJpegs();

			zipper zz = new zipper(f, true);
			zz.parent = this;
			System.out.println("epubcreator 812  " + photoBase.authorData.title);
			zipper.zipFileName = photoBase.authorData.title;

			zz.setVisible(true);

		}
		if (e.getSource() == radio3) {
			temType = "Restaurant Guide";
			System.out.println("selected :radio3  " + temType);
			EraseBuildDir();

			builddirPath = System.getProperty("user.dir") + "\\BuildDir";

			photoBase pb = new photoBase();
			photoBase.parent = this;
			// Here the mimetype comes before the folders; either order works, since both need only
			// an existing BuildDir.
			pb.createMimeType();
			pb.createEPubFolders();

			photoBase.type = 3;

			addCoverImage();

			pb.getPackData();
			pb.getJpegs();

			zipper zz = new zipper(f, true);
			zz.parent = this;
			System.out.println("epubcreator 812  " + photoBase.authorData.title);
			zipper.zipFileName = photoBase.authorData.title;

			zz.setVisible(true);

		}
		if (e.getSource() == radio4) {
			temType = "Wines";
			System.out.println("selected :radio4 " + temType);

			EraseBuildDir();

			builddirPath = System.getProperty("user.dir") + "\\BuildDir";

			photoBase pb = new photoBase();
			photoBase.parent = this;
			pb.createMimeType();
			pb.createEPubFolders();

			photoBase.type = 4;

			addCoverImage();

			pb.getPackData();
			pb.getJpegs();

			zipper zz = new zipper(f, true);
			zz.parent = this;
			System.out.println("epubcreator 812  " + photoBase.authorData.title);
			zipper.zipFileName = photoBase.authorData.title;

			zz.setVisible(true);

		}

		// Quiz uses this class's own writers instead of photoBase, so photoBase.type is never set
		// to 5.
		if (e.getSource() == radio5) {
			temType = "Quiz";
			System.out.println("selected :radio5 " + temType);

			EraseBuildDir();
			EraseBuildDir();
			// Both lists are static and would otherwise keep the previous quiz's questions and
			// images.
			mcqs.clear();
			album_jpegs.clear();

			// builddirPath is not reset in this branch, so these write to the value left by
			// startup or an earlier branch.
			createMimeType();
			createEPubFolders();

			addCoverImage();
			// Must come after createEPubFolders, because container.xml goes into META-INF.
			addContainer();

			MCQPackDataForm pd = new MCQPackDataForm(f, true);
			pd.setVisible(true);

			MCQMakerForm maker = new MCQMakerForm(f, true);
			// mcq_name is read only after the pack-data form has been shown, so a name stored
			// through setmcqName during that step reaches the maker form.
			MCQMakerForm.htmlName = mcq_name;
			MCQMakerForm.parent = this;

			maker.setVisible(true);

			// These three run after the maker form, so they use the final mcq_name and any images
			// added through setmcqImages.
			createNavMcq();
			createTOC();
			createMCQOPF();

			zipper zz = new zipper(f, true);
			System.out.println("epubcreator 812  " + mcq_name);
			// The Quiz zip is named after the quiz page rather than the book title.
			zipper.zipFileName = mcq_name;

			zz.setVisible(true);
			zz.parent = this;

		}

		if (e.getSource() == radio6) {
			temType = "Personal Dictionary";
			System.out.println("selected :radio6 " + temType);

			EraseBuildDir();

			builddirPath = System.getProperty("user.dir") + "\\BuildDir";

			photoBase pb = new photoBase();
			photoBase.parent = this;
			pb.createMimeType();
			pb.createEPubFolders();

			photoBase.type = 6;

			addCoverImage();

			pb.getPackData();
			pb.getJpegs();

			zipper zz = new zipper(f, true);
			System.out.println("epubcreator 812  " + photoBase.authorData.title);
			zipper.zipFileName = photoBase.authorData.title;

			zz.setVisible(true);
			zz.parent = this;

		}

		if (e.getSource() == radio7) {
			temType = "Cooking Recipes";
			System.out.println("selected :radio7 " + temType);

			EraseBuildDir();

			builddirPath = System.getProperty("user.dir") + "\\BuildDir";

			photoBase pb = new photoBase();
			photoBase.parent = this;
			pb.createMimeType();
			pb.createEPubFolders();

			photoBase.type = 7;

			addCoverImage();

			pb.getPackData();
			pb.getJpegs();

			zipper zz = new zipper(f, true);
			System.out.println("epubcreator 812  " + photoBase.authorData.title);
			zipper.zipFileName = photoBase.authorData.title;

			zz.setVisible(true);
			zz.parent = this;

		}
		if (e.getSource() == radio8) {
			temType = "Music Collection";
			System.out.println("selected :radio8 " + temType);

			EraseBuildDir();

			builddirPath = System.getProperty("user.dir") + "\\BuildDir";

			photoBase pb = new photoBase();
			photoBase.parent = this;
			pb.createMimeType();
			// In this branch the type is set before the folders are created, unlike the other
			// photoBase branches.
			photoBase.type = 8;
			pb.createEPubFolders();

			addCoverImage();

			pb.getPackData();
			pb.getJpegs();
			// Only the Music Collection branch calls showlist.
			pb.showlist();

			zipper zz = new zipper(f, true);
			System.out.println("epubcreator 812  " + photoBase.authorData.title);
			zipper.zipFileName = photoBase.authorData.title;

			zz.setVisible(true);
			zz.parent = this;

		}
		// Only records that a folder was chosen; the folder's contents are not read here.
		if (e.getSource() == addImages) {
			System.out.println("selected : addImages " + temType);

			JFileChooser fileChooser = new JFileChooser();
			fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			int option = fileChooser.showOpenDialog(f);
			if (option == JFileChooser.APPROVE_OPTION) {
				File file = fileChooser.getSelectedFile();
				System.out.println("selected = " + file.getName());
				programState.imagesAdded = true;
			} else {
				System.out.println("Open command canceled");
			}
		}

	}

	/**
	 * Empties the given directory recursively but leaves the directory itself in place.
	 */
	public static void deleteDirectory(File file) {
		// go through all files and folders present inside the directory
		for (File subfile : file.listFiles()) {

			// entries whose name contains this marker are kept
			if (!subfile.getName().contains("buildPub)")) {

				// if it is a subfolder, recursively empty it first
				if (subfile.isDirectory()) {
					deleteDirectory(subfile);
				}

				// delete files and empty subfolders
				subfile.delete();
			}
		}
	}

	/**
	 * Afterwards BuildDir exists and is empty, apart from marker entries: an existing folder is
	 * emptied, a missing one is created.
	 */
	void EraseBuildDir() {
		final String currentDirectory = System.getProperty("user.dir");

		String path = currentDirectory + "\\BuildDir";
		File builddir = new File(path);
		if (builddir.exists()) {

			deleteDirectory(builddir);
			System.out.println("1047 builddir at  " + builddir.getAbsolutePath());
		} else {
			// Creates the folder when it is missing, so the folder-creating steps that follow can
			// proceed.
			builddir.mkdir();
		}

		System.out.println("1049 leave EraseBuildDirt  " + builddir.getAbsolutePath());

	}

	public void addContainer() {

		String dest = builddirPath + File.separatorChar + "META-INF";
		System.out.println("creating file " + dest);
		// The FileWriter below overwrites the file anyway; this call only prints whether it was
		// new.
		createFile("container.xml", dest);

		ArrayList<String> content = new ArrayList<String>();
		content.add("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + System.lineSeparator());
		content.add("<container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
				+ System.lineSeparator());

		// Points readers at EPUB/package.opf, the path createMCQOPF writes to.
		content.add("<rootfiles>" + System.lineSeparator()
				+ "<rootfile full-path=\"EPUB/package.opf\" media-type=\"application/oebps-package+xml\"/>");
		content.add(System.lineSeparator() + "</rootfiles>" + System.lineSeparator() + "</container>");
		File file = new File(dest + File.separatorChar + "container.xml");
		System.out.println("file =." + file.getAbsolutePath() + "--name=" + file.getName());
		try {
			FileWriter myWriter = new FileWriter(file);

			for (int i = 0; i < content.size(); i++) {
				String next = content.get(i);
				myWriter.write(next);

			}
			myWriter.close();
		}

		catch (Exception ex) {
			System.out.println("Exception ." + ex.getMessage());
		}

	}

}
