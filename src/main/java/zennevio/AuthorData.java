package zennevio;

/**
 * The book's metadata, written into package.opf, toc.ncx, nav.xhtml and the cover page. Every
 * field starts empty, so a field that was never filled writes nothing into the book.
 */
public class AuthorData {

	String language = "";
	String identifier = "";
	String title = "";
	String creator = "";
	String date = "";
	/**
	 * Set by pakageDataForm on OK to the current UTC second. MCQPackDataForm copies it into date.
	 */
	String date_modified = "";
	String subject = "";
	String source = "";
	String contributor = "";
	String format = "";
	String publisher = "";
	String relation = "";
	String rights = "";
	String type = "";
}
