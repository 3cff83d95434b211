/*
 * Builds an EPUB 3 photo album as loose files under BuildDir in the working directory, from static
 * lists of picture paths, picture names, captions and, for album type 8, sound files.
 * createEPubFolders and createMimeType lay out the folder tree, and getJpegs, getMP3s and
 * addCoverImage gather or copy the inputs. showlist copies the pictures into EPUB/images and then
 * runs finish, which writes container.xml, package.opf, toc.ncx, nav.xhtml and one XHTML page per
 * picture. Every generated file derives a page name from a jpegNames entry by cutting its last
 * four characters, so manifest, spine, NCX, nav and page files all match by that name.
 */
package zennevio;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

public class photoBase {

    /**
     * Absolute source paths of the MP3 files picked in getMP3s. It is appended to in step with
     * SoundNames.
     */
    public static ArrayList<String> Sounds = new ArrayList<>();
    /**
     * Bare MP3 file names, used as hrefs under audio/. For type 8, createAlbumXHTMLs reads entry i
     * for picture i, so this list needs at least as many entries as jpegNames, or get throws
     * IndexOutOfBoundsException.
     */
    public static List<String> SoundNames = new ArrayList<>();
    public static String epub_name = "";
    /**
     * Must be set before createEPubFolders or addContainer runs, since both call methods on it and
     * a null here throws NullPointerException.
     */
    public static ZenneVio parent;
    /**
     * The value 8 turns on audio: an audio folder, audio manifest items and an audio element on
     * each picture page. Any other value builds a picture-only album.
     */
    public static int type;
    /**
     * Root of the generated EPUB tree. Every file this class writes lies under it.
     */
    String builddirPath = System.getProperty("user.dir") + "\\BuildDir";
    /**
     * createEPubFolders creates this directory, with any missing parents, when it does not exist.
     */
    String epub_check_Path = System.getProperty("user.dir") + "\\epubcheck\\epubcheck-4.2.6";
    String epub_check_source = System.getProperty("user.dir") + "\\epubcheck\\epubcheck-4.2.6";
    /**
     * Static, so every instance writes the same title, language, identifier and other metadata
     * into the OPF, NCX, nav and cover page.
     */
    static AuthorData authorData = new AuthorData();
    /**
     * Created once when the class loads, with ZenneVio.f as owner. getPackData replaces it with a
     * new form each time it runs.
     */
    static pakageDataForm packageData = new pakageDataForm(ZenneVio.f, true);

    /**
     * Full source paths of the chosen pictures. showlist copies each one into EPUB/images under
     * its last path component. These three lists are null until the first photoBase is
     * constructed.
     */
    public static List<String> PhotoJpegs;
    /**
     * Picture file names. Entry i gives page i its name and must match the copied file name under
     * images/, or the page and manifest links point at nothing.
     */
    public static List<String> jpegNames;
    /**
     * Captions by picture index. createAlbumXHTMLs reads texts.get(i) for each jpegNames entry, so
     * it must be at least as long as jpegNames.
     */
    public static List<String> texts;

    /**
     * Each new instance replaces the static picture, text and sound lists. Any earlier album data
     * held by other code through these statics is dropped.
     */
    public photoBase() {
        Sounds = new ArrayList<>();
        SoundNames = new ArrayList<>();
        PhotoJpegs = new ArrayList<>();
        jpegNames = new ArrayList<>();
        texts = new ArrayList<>();
    }

    /**
     * Writes EPUB/package.opf in a single pass: metadata, then a fixed manifest, then two items
     * per picture, optional audio items, and the spine. Any exception, including a picture name
     * shorter than four characters, is caught and shown in a dialog, and the file can be left
     * partly written.
     */
    public void createphotoAlbumOPF() {
        String path = builddirPath + File.separatorChar + "EPUB" + File.separatorChar + "package.opf";
        File file = new File(path);
        try (FileWriter myWriter = new FileWriter(file)) {
            myWriter.write("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n" + "<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\" xml:lang=\"en\" unique-identifier=\"pub-id\" prefix=\"rendition: http://www.idpf.org/vocab/rendition/#\">\n");
            myWriter.write("    <metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\">\n ");

            System.out.println("20999991 E lan=" + authorData.language + "--" + authorData.title);
            // The identifier gets the urn:uuid: prefix and the id pub-id, which the package
            // element's unique-identifier refers to. Unlike the escaped fields, identifier and
            // date_modified are written as they are.
            myWriter.write(" <dc:language>" + ZenneVio.escapeXml(authorData.language) + "</dc:language>\n  <dc:identifier id=\"pub-id\">urn:uuid:" + authorData.identifier + "</dc:identifier>\n");
            // The title is written twice, as dc:title and as a dc:subject with no id.
            // date_modified fills both dc:date and dcterms:modified.
            myWriter.write("<dc:title>" + ZenneVio.escapeXml(authorData.title) + "</dc:title>\n "
                    + "<dc:creator id=\"creator\">" + ZenneVio.escapeXml(authorData.creator) + "</dc:creator>\n"
                    + "<dc:date>" + authorData.date_modified + "</dc:date>\n"
                    + "<dc:subject>" + ZenneVio.escapeXml(authorData.title) + "</dc:subject>\n"
                    + "<meta property=\"dcterms:modified\">" + authorData.date_modified + "</meta>\n");
            myWriter.write("<dc:subject id=\"subject01\">" + ZenneVio.escapeXml(authorData.subject) + "</dc:subject>\n");
            myWriter.write("<dc:source id=\"sourcet01\">" + ZenneVio.escapeXml(authorData.source) + "</dc:source>\n");
            myWriter.write("<dc:contributor>" + ZenneVio.escapeXml(authorData.contributor) + "</dc:contributor>\n");
            myWriter.write("<dc:format>" + ZenneVio.escapeXml(authorData.format) + "</dc:format>\n");
            myWriter.write("<dc:publisher>" + ZenneVio.escapeXml(authorData.publisher) + "</dc:publisher>\n");
            myWriter.write("<dc:relation>" + ZenneVio.escapeXml(authorData.relation) + "</dc:relation>\n");
            myWriter.write("<dc:rights>" + ZenneVio.escapeXml(authorData.rights) + "</dc:rights>\n");
            myWriter.write("<dc:type>" + ZenneVio.escapeXml(authorData.type) + "</dc:type>\n");

            myWriter.write("</metadata>\n");

            myWriter.write("\t<manifest>\n<item href=\"cover.jpg\" id=\"cover-img\" media-type=\"image/jpeg\" />\n"
                    + "\t<item href=\"cover.xhtml\" id=\"cover\" media-type=\"application/xhtml+xml\"/>  \n"
                    + "   <item id=\"nav\"  properties=\"nav\"  href=\"nav.xhtml\"  media-type=\"application/xhtml+xml\"  />\n"
                    + " <item href=\"toc.ncx\" id=\"ncx\" media-type=\"application/x-dtbncx+xml\"/>\n"
                    + "<item  href=\"css/epub.css\" id=\"css01\" media-type=\"text/css\"/>\n"
                    + "<item  href=\"css/nav.css\" id=\"css02\" media-type=\"text/css\"/>\n");

            // Each picture gets a page item whose id is its stripped name and an image item whose
            // id is its position. For example, "beach.jpg" at index 0 yields id beach with href
            // beach.xhtml, and id images-0 with href images/beach.jpg.
            for (int i = 0; i < jpegNames.size(); i++) {
                String jpegName = jpegNames.get(i);
                // drop the 4-character ".jpg" extension
                int n = jpegName.length() - 4;
                String name = jpegName.substring(0, n);

                myWriter.write("<item id=\"" + name + "\"  href=\"" + name + ".xhtml\"  media-type=\"application/xhtml+xml\"  />\n");
                myWriter.write("<item id=\"images-" + i + "\" href=\"images/" + jpegName + "\"  media-type=\"image/jpeg\" />");
            }
            System.out.println("811111 type=." + type + "-sn=" + SoundNames.size());
            // Audio items are added only for type 8, one per SoundNames entry, all declared as
            // audio/mpeg.
            if (type == 8) {
                for (int i = 0; i < SoundNames.size(); i++) {
                    myWriter.write("<item id=\"audio-" + i + "\" href=\"audio/" + SoundNames.get(i) + "\"  media-type=\"audio/mpeg\" />");
                }
            }
            // Reading order starts with the cover page and the nav page, then follows the order of
            // jpegNames.
            myWriter.write("</manifest>\n <spine toc=\"ncx\">\n <itemref idref=\"cover\"/>\n <itemref idref=\"nav\"/>\n");

            // Spine idrefs must match the page item ids above, so the name is cut exactly the same
            // way.
            for (int i = 0; i < jpegNames.size(); i++) {
                String jpegName = jpegNames.get(i);
                int n = jpegName.length() - 4;
                String name = jpegName.substring(0, n);
                myWriter.write("<itemref idref=\"" + name + "\"/>\n");
            }
            myWriter.write("</spine>\n</package>");
            myWriter.close();
            System.out.println("Successfully wrote to the file.");
        } catch (Exception ex) {
            System.out.println("Exception writing package.opf ." + ex.getMessage());
            JOptionPane.showMessageDialog(ZenneVio.f, "Could not write package.opf: " + ex.getMessage());
        }
    }

    // end of createphotoAlbumOPF
    public void addCoverImage() {
        System.out.println("pb 89 selected :" + "project fm " + " addCoverImage");
        // Asks for one JPG, writes cover.xhtml pointing at cover.jpg, and copies the chosen file
        // to EPUB/cover.jpg. The cover page is written even when the dialog is cancelled.
        JFileChooser j = new JFileChooser();
        j.setFileSelectionMode(JFileChooser.FILES_ONLY);
        FileNameExtensionFilter filter = new FileNameExtensionFilter(
                "JPG ", "jpg");
        j.setFileFilter(filter);
        j.setDialogTitle("Add Cover Image");
        // The cover is stored as cover.jpg, the name package.opf gives it.
        String coverImage = "cover.jpg";
        String fullName = "";
        // Blocks until the user closes the chooser. With a null parent, the dialog is not tied to
        // any window.
        int returnVal = j.showOpenDialog(null);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File sel = j.getSelectedFile();
            // fullName stays empty if the dialog is cancelled, and then nothing is copied.
            fullName = sel.getAbsolutePath();
            System.out.println("You chose to open this file: " + fullName + "--short=" + coverImage);
        }

        // createXHTMLFile joins the pieces with nothing between them, so line breaks are added as
        // separate entries.
        ArrayList<String> content = new ArrayList<>();
        content.add("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        content.add(System.lineSeparator());
        content.add("<!DOCTYPE html>");
        content.add(System.lineSeparator());
        content.add("<html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:epub=\"http://www.idpf.org/2007/ops\" lang=\"en\" xml:lang=\"en\">");
        content.add(System.lineSeparator());
        content.add("<head>");
        content.add(System.lineSeparator());
        // The title is escaped because it goes inside the title element.
        String name = ZenneVio.escapeXml(authorData.title);
        content.add("\t <title>" + name + "</title>");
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
        // Writes EPUB/cover.xhtml, which needs the EPUB folder to exist already.
        createXHTMLFile("cover", content);
        String path = builddirPath + File.separatorChar + "EPUB" + File.separatorChar + coverImage;

        System.out.println("pb 132 copy to= " + path);
        File file = new File(path);
        // These run on the destination before the copy. If no cover.jpg is there yet, they return
        // false and change nothing.
        file.setReadable(true);
        file.setWritable(true);
        file.setExecutable(true);
        if (!fullName.isEmpty()) {
            ZenneVio.copyFile(fullName, path);
        }

    }// end of addCoverImage

    /**
     * Creates META-INF, EPUB, css and images under BuildDir, plus audio for type 8, but only when
     * BuildDir already exists. ret is overwritten by each mkdir, so it reports only the images
     * folder. For example, a fresh BuildDir returns true, while a second run returns false because
     * mkdir returns false for an existing folder, and a missing BuildDir also returns false.
     */
    public boolean createEPubFolders() {
        File builddir = new File(builddirPath);
        boolean ret = false;
        if (builddir.exists()) {
            File meta = new File(builddir, "META-INF");
            ret = meta.mkdir();
            File epub = new File(builddir, "EPUB");
            ret = epub.mkdir();
            if (ret) {
                System.out.println("EPUB dircectry created");
            }

            if (type == 8) {
                File audio = new File(epub, "audio");
                ret = audio.mkdir();
                if (ret) {
                    System.out.println("160 audio dircectry created");
                }

            }

            File css = new File(epub, "css");
            ret = css.mkdir();
            if (ret) {
                System.out.println("cssdircectry created");
            }
            // The CSS files are written through parent right after the css folder is made, so the
            // folder exists before they are written.
            parent.writeNavCss();
            parent.writeepubCss();
            File images = new File(epub, "images");
            ret = images.mkdir();
            if (ret) {
                System.out.println("110111 images dircectry created");
            }

        }
        // This runs whether or not BuildDir exists.
        File epubcheck = new File(epub_check_Path);
        if (!epubcheck.exists()) {
            if (epubcheck.mkdirs()) {
                System.out.println("pb 212 epubcheck all created");
            }
        }
        System.out.println("photoBase created epub folders");
        return ret;
    }

    /**
     * Writes the mimetype file at the root of BuildDir with the exact media type and no trailing
     * newline, as EPUB requires. Returns true only when the write and close succeed, and false
     * after a printed IOException.
     */
    public boolean createMimeType() {
        System.out.println("enter createdMimeType");
        boolean ret = false;
        try {
            String path = builddirPath + File.separatorChar + "mimetype";
            File file = new File(path);
            FileWriter myWriter = new FileWriter(file);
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

    /**
     * Writes one page per jpegNames entry, named by the stripped name so it matches the manifest
     * href. For example, jpegNames ["a.jpg","b.jpg"] with texts ["Hi","Bye"] gives a.xhtml showing
     * images/a.jpg with caption Hi, and b.xhtml showing images/b.jpg with caption Bye.
     */
    public void createAlbumXHTMLs() {
        for (int i = 0; i < jpegNames.size(); i++) 
        {
            ArrayList<String> content= new ArrayList<String>();
            String file_name = jpegNames.get(i).substring(0, jpegNames.get(i).length() - 4);
            content.add("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
            content.add("<!DOCTYPE html>  <html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:xml=\"http://www.w3.org/XML/1998/namespace\"  ");
            content.add("  xmlns:epub=\"http://www.idpf.org/2007/ops\" ");
            content.add("  xml:lang=\"en\"><head> ");
            content.add("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\" /> ");
            // The title uses the full file name without escaping.
            content.add("<title>" + jpegNames.get(i) + "</title></head> ");
            content.add("<body> ");
            content.add("<img src=\"images/" + jpegNames.get(i) + "\"  alt=\"Cover Image\" title=\"Cover Image\" /> ");
            if (type == 8) {
                // The audio element's opening and closing text sit under two separate type checks.
                // Both must change together, or the element is left unclosed.
                content.add("<audio controls=\"controls\"    src=\"audio/" + SoundNames.get(i) + "\"> ");
            }
            if (type == 8) {
                content.add("Your browser does not support the HTML5 Audio element.</audio>");
            }
            content.add("  <p>");
            // The caption is escaped so characters such as < or & keep the page well-formed.
            content.add(ZenneVio.escapeXml(texts.get(i)));
            System.out.println(i + ":213 text." + texts.get(i));
            content.add(" </p>\n" + " </body>\n" + "</html>");
            content.add(" ");
            content.add(" ");
            createXHTMLFile(file_name, content);
        }
    }// end of createAlbumXHTMLs

    /**
     * Copies every PhotoJpegs file into EPUB/images and then writes all package files through
     * finish. dst1 is used only in the log line.
     */
    public void showlist() {  //PBase
        String dst = builddirPath + File.separatorChar + "EPUB" + File.separatorChar + "images" + File.separatorChar;
        String dst1 = builddirPath + "\\EPUB\\images";
        for (int i = 0; i < PhotoJpegs.size(); i++) {
            // Takes the part after the last separator as the file name. With no separator,
            // lastIndexOf gives -1 and the whole path is kept.
            int index = PhotoJpegs.get(i).lastIndexOf(File.separatorChar);
            String name = PhotoJpegs.get(i).substring(index + 1, PhotoJpegs.get(i).length());
            ZenneVio.copyFile(PhotoJpegs.get(i), dst + name);
            System.out.println(i + " -240PBase jp=" + PhotoJpegs.get(i) + "--name=" + name + "--path=" + dst1 + "--dst= " + dst + name);

        }

        // Captions are only logged here. They are written later, in createAlbumXHTMLs.
        for (int i = 0; i < texts.size(); i++) {
            System.out.println(i + " -PBase txt=" + texts.get(i));
        }

        // Package files are written only after all pictures are copied into EPUB/images.
        finish();
    }

    public void getJpegs() {
        // The static parent is assigned before setVisible, so the dialog can reach this instance
        // once it is shown.
        AlbumDialogForm ad = new AlbumDialogForm(ZenneVio.f, true);
        AlbumDialogForm.parent = this;
        ad.setVisible(true);
    }//end-getJpegs

    /**
     * Lets the user pick several MP3 files at once. Each call appends to the sound lists rather
     * than replacing them, and a cancelled dialog adds nothing.
     */
    public void getMP3s() {
        JFileChooser j = new JFileChooser();
        j.setFileSelectionMode(JFileChooser.FILES_ONLY);
        FileNameExtensionFilter filter = new FileNameExtensionFilter(
                "MP3 ", "mp3");
        j.setFileFilter(filter);
        j.setDialogTitle("Select Sound File");
        j.setMultiSelectionEnabled(true);
        int returnVal = j.showOpenDialog(null);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File[] files = j.getSelectedFiles();

            for (int i = 0; i < files.length; i++) {
                File sel = files[i];
                // Sounds and SoundNames grow in step, one entry per selected file. Each file is
                // also copied into EPUB/audio under its own name.
                Sounds.add(sel.getAbsolutePath());
                SoundNames.add(sel.getName());
                // The copy target is EPUB/audio, which createEPubFolders creates only for type 8.
                String dst = builddirPath + File.separatorChar + "EPUB" + File.separatorChar + "audio" + File.separatorChar;
                ZenneVio.copyFile(sel.getAbsolutePath(), dst + sel.getName());
                System.out.println(i + " --PB 268 You chose to open this file: " + sel.getAbsolutePath() + "--short=" + sel.getName());
            }
        }

    }//end-getMP3s

    public void getPackData() {
        // Each call makes a new form and points its static parent at this instance, replacing any
        // form created earlier.
        packageData = new pakageDataForm(ZenneVio.f, true);
        pakageDataForm.parent = this;
        packageData.setVisible(true);
    }

    public void finish() {
        // Writes container.xml, package.opf, toc.ncx, nav.xhtml and the picture pages. Each step
        // reads only the static lists and authorData, not the files the others write.
        addContainer();
        System.out.println("260 finish tpe= " + type);
        createphotoAlbumOPF();
        createTOC();
        createNav();

        createAlbumXHTMLs();
    }

    public void addContainer() {
        String dest = builddirPath + File.separatorChar + "META-INF";
        System.out.println("creating file " + dest);
        parent.createFile("container.xml", dest);
        ArrayList<String> content = new ArrayList<>();
        content.add("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + System.lineSeparator());
        content.add("<container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">" + System.lineSeparator());
        // The rootfile path must match where createphotoAlbumOPF writes package.opf, because
        // readers open the package through this entry.
        content.add("<rootfiles>" + System.lineSeparator() + "<rootfile full-path=\"EPUB/package.opf\" media-type=\"application/oebps-package+xml\"/>");
        content.add(System.lineSeparator() + "</rootfiles>" + System.lineSeparator() + "</container>");

        File file = new File(dest + File.separatorChar + "container.xml");
        System.out.println("file =." + file.getAbsolutePath() + "--name=" + file.getName());
        // A failure is only printed. Nothing tells the caller that container.xml is missing.
        try {
            FileWriter myWriter = new FileWriter(file);

            for (int i = 0; i < content.size(); i++) {
                String next = content.get(i);
                myWriter.write(next);
            }
            myWriter.close();

        } catch (Exception ex) {
            System.out.println("Exception ." + ex.getMessage());
        }
    }

    /**
     * Writes the NCX table of contents with one navPoint per picture, in jpegNames order.
     * playOrder is one-based: index 0 becomes id Book0 with playOrder 1.
     */
    public void createTOC() {
        String path = builddirPath + File.separatorChar + "EPUB/toc.ncx";
        File file = new File(path);
        try (FileWriter myWriter = new FileWriter(file)) {

            myWriter.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                    + "<ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" xmlns:ncx=\"http://www.daisy.org/z3986/2005/ncx/\"\n"
                    + "\tversion=\"2005-1\" xml:lang=\"en\">\n<head>");

            myWriter.write("<meta name=\"" + ZenneVio.escapeXml(authorData.title) + "\" content=\"photo album\" />"
                    + "\t</head>\n"
                    + "\t<docTitle>\n"
                    + "\t\t<text>" + ZenneVio.escapeXml(authorData.title) + "</text>\n"
                    + "\t</docTitle>\n"
                    + "\t\t<navMap>");
            for (int i = 0; i < jpegNames.size(); i++) {
                String jpegName = jpegNames.get(i);
                int n = jpegName.length() - 4;
                String name = jpegName.substring(0, n);
                myWriter.write("\n\t\t\t<navPoint id=\"Book" + i + "\" playOrder=\"" + (i + 1) + "\">\n "
                        + "\t\t\t <navLabel>\n"
                        + "\t\t\t\t<text>" + name + "</text>\n"
                        + "\t\t\t</navLabel>\n"
                        + "\t\t\t <content src=\"" + name + ".xhtml\" />\n"
                        + "\t\t\t</navPoint>\n"
                        + "\t\t\n");
            }
            myWriter.write("\t\t</navMap></ncx>");
            myWriter.close();
        } catch (Exception ex) {
            System.out.println("147 Exception writing eTOC ." + ex.getMessage());
        }

    }//--END OF CRETAE TOC

    /**
     * Builds nav.xhtml as an ordered list of links to each picture page. For example, "beach.jpg"
     * links to beach.xhtml with the text beach.jpg.
     */
    public void createNav() {
        ArrayList<String> navcontent = new ArrayList<>();
        navcontent.add("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + "<!DOCTYPE html>  ");
        navcontent.add("<html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:epub=\"http://www.idpf.org/2007/ops\" xml:lang=\"en\"\n" + "\tlang=\"en\">");
        navcontent.add("<head >\n\t\t<title>" + ZenneVio.escapeXml(authorData.title) + "</title>\n"
                + "<link href=\"css/epub.css\" rel=\"stylesheet\" type=\"text/css\"/>\t\n"
                + "</head>   ");
        navcontent.add("\n\t<body>\n"
                + "\t <nav epub:type=\"toc\" id=\"toc\">\n "
                + "\t\t <h1>Table of contents</h1>\n"
                + "\t\t  <ol>\n");
        for (int i = 0; i < jpegNames.size(); i++) {
            String jpegName = jpegNames.get(i);
            int n = jpegName.length() - 4;
            String name = jpegName.substring(0, n) + ".xhtml";
            navcontent.add("\t\t\t<li>\n"
                    + "\t\t\t<a href=\"" + name + "\">" + jpegNames.get(i) + "</a>\n"
                    + "\t\t\t</li>\n");

        }
        navcontent.add(" \t\t</ol>\n"
                + "\t</nav>\n"
                + "\t</body>\n"
                + "</html>");
        createXHTMLFile("nav", navcontent);
    }

    public void createSingleMCQHTML() {
        ArrayList<String> content = new ArrayList<>();
        content.add("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        content.add("<!DOCTYPE html>  <html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:xml=\"http://www.w3.org/XML/1998/namespace\"  ");
        content.add("  xmlns:epub=\"http://www.idpf.org/2007/ops\" ");
        content.add("  xml:lang=\"en\"><head> ");
        content.add("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\" /> ");
        content.add("<title> MCQs</title></head> ");
        content.add("<body> ");

        content.add("  <p>");
        content.add(" </p>\n" + " </body>\n" + "</html>");
        content.add(" ");
        content.add(" ");
    }

    /**
     * Writes EPUB/<name>.xhtml by joining the pieces in order with no separators, replacing any
     * existing file. An IOException is printed and not rethrown, so callers cannot tell that the
     * write failed.
     */
    public void createXHTMLFile(String name, ArrayList<String> content) {
        try {
            String path;
// create the xhtml files
            path = builddirPath + File.separatorChar + "EPUB" + File.separatorChar + name + ".xhtml";
            File file = new File(path);
            FileWriter myWriter = new FileWriter(file);

            for (int i = 0; i < content.size(); i++) {
                String next = content.get(i);
                myWriter.write(next);
            }
            myWriter.close();
            System.out.println("anniv 220 Successfully wrote to the file ." + name);

        } catch (IOException e) {
            System.out.println("An error occurred." + e.getMessage());
            e.printStackTrace();
        }
    }//END OF createXHTMLFile
}
