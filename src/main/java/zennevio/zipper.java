/*
 * Offers one button that zips the build folder into an EPUB file named from the static
 * zipFileName, placed in ZenneVio.currentDirectory. The mimetype file is written first as an
 * uncompressed entry. After it come the other files and folders that ZenneVio.getFileList returns,
 * compressed and named relative to the build folder. The label reports the outcome: "Wrote" with
 * the path, or the I/O error.
 */
package zennevio;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

/**
 * Packs everything under BuildDir into <working directory>/<zipFileName>.epub.
 */
public class zipper extends JDialog {

	static String zipFileName;
	ZenneVio parent;
	JLabel name = new JLabel();
	JButton zip = new JButton("Make EPUB");

	public zipper(Frame owner, boolean modal) {
		super(owner, "Make EPUB", modal);
		setLayout(new FlowLayout());
		add(name);
		add(zip);
		zip.addActionListener(e -> zip());
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setSize(700, 120);
		setLocationRelativeTo(owner);
	}

	// zipFileName is set after the dialog is made, so the name is shown when it opens.
	@Override
	public void setVisible(boolean b) {
		name.setText(zipFileName + ".epub");
		super.setVisible(b);
	}

	void zip() {
		String epub = ZenneVio.currentDirectory + File.separatorChar + zipFileName + ".epub";
		Path builddir = new File(ZenneVio.builddirPath).toPath();
		byte[] buffer = new byte[ZenneVio.BUFFER];
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(epub))) {
			// Readers find the mimetype entry first and uncompressed.
			byte[] mimetype = Files.readAllBytes(builddir.resolve("mimetype"));
			// A STORED entry needs its size and CRC set before putNextEntry, because its header is
			// written ahead of its data.
			CRC32 crc = new CRC32();
			crc.update(mimetype);
			ZipEntry entry = new ZipEntry("mimetype");
			entry.setMethod(ZipEntry.STORED);
			entry.setSize(mimetype.length);
			entry.setCrc(crc.getValue());
			out.putNextEntry(entry);
			out.write(mimetype);
			for (File file : ZenneVio.getFileList(builddir.toFile(), new ArrayList<File>())) {
				// Zip entry names use forward slashes on every platform: on Windows
				// EPUB\images\a.jpg becomes EPUB/images/a.jpg.
				String path = builddir.relativize(file.toPath()).toString().replace(File.separatorChar, '/');
				// This file was already written first, and a second entry with the same name would
				// throw a ZipException.
				if (path.equals("mimetype")) {
					continue;
				}
				if (file.isDirectory()) {
					// A trailing slash marks the entry as a folder.
					out.putNextEntry(new ZipEntry(path + "/"));
					continue;
				}
				out.putNextEntry(new ZipEntry(path));
				try (FileInputStream in = new FileInputStream(file)) {
					int count;
					while ((count = in.read(buffer)) != -1) {
						out.write(buffer, 0, count);
					}
				}
			}
			System.out.println("zipper wrote " + epub);
			name.setText("Wrote " + epub);
		} catch (IOException ex) {
			System.out.println("zipper IOException " + ex.getMessage());
			name.setText("Could not write " + epub + ": " + ex.getMessage());
		}
	}
}
