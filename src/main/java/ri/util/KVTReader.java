package ri.util;

import java.io.IOException;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.util.Vector;

/**
 * This reads key-value-tuples from a character stream.
 */
public class KVTReader extends java.io.Reader {

// ********************************************************************
// Private Instance Variables

    private Reader reader;

// ********************************************************************
// Protected Instance Variables

    protected StreamTokenizer st;

// ********************************************************************
// Constructors

    public KVTReader(Reader r) {
	reader = r;
	st = new StreamTokenizer(reader);
	st.commentChar('#');
	st.slashSlashComments(true);
	st.slashStarComments(true);
    }

// ********************************************************************
// Public Instance Methods

    public void close() throws IOException {
	reader.close();
    }

    public int read(char[] cbuff, int off, int len) throws IOException {
	return reader.read(cbuff, off, len);
    }

    public boolean ready() throws IOException {
	// Peeks one token and pushes it back so the next readKVT still sees it.
	st.nextToken();
	boolean isEOF = st.ttype == StreamTokenizer.TT_EOF;
	if(!isEOF)st.pushBack();
	return !isEOF && reader.ready();
    }

    /**
     * The first word or number becomes the key and later ones become values, so "(a 1 (b 2))"
     * yields tuple a holding "1" and tuple b, which holds "2"; returns null at end of input or on
     * ")" before any key.
     */
    public KeyValueTuple readKVT() throws IOException {
	String key = null;
	Vector values = new Vector();

	while(true) {
	    st.nextToken();
	    String s;
	    switch(st.ttype) {
	    case StreamTokenizer.TT_EOF:
		return null;
	    case StreamTokenizer.TT_NUMBER:
		// whole numbers are written without the trailing ".0"
		s = String.valueOf(st.nval);
		// 3.0 becomes "3", while 2.5 stays "2.5".
		if(s.endsWith(".0")) {
		    s = s.substring(0, s.length() - 2);
		}
		if(key == null) {
		    key = s;
		}else{
		    values.addElement(s);
		}
		break;
	    case StreamTokenizer.TT_WORD:
	    case '"':
	    case '\'':
		s = st.sval;
		if(key == null) {
		    key = s;
		}else{
		    values.addElement(s);
		}
		break;
	    case '(':
		// A "(" seen before any key is skipped, which is how the outermost opening parenthesis is
		// consumed.
		if(key != null) {
		    values.addElement(readKVT());
		}
		break;
	    case ')':
		if(key != null) {
		    KeyValueTuple kvt = new KeyValueTuple(key);
		    int n = values.size();
		    for(int i = 0; i < n; i++) {
			kvt.addElement(values.elementAt(i));
		    }
		    return kvt;
		}
		return null;
	    default:
		// Any other character is logged and skipped, and reading continues.
		System.err.println("got: " + st.ttype + " on line: " + st.lineno());
	    }
        }
    }

}
