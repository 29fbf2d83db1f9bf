/*
 * Tests KVTReader by wrapping strings in StringReaders and checking parsed tuples: the key, the
 * values in order as strings, nested tuples as elements, and quoted text kept whole. It also
 * checks that comments and stray characters are skipped, that end of input and empty tuples give
 * null, and that read and close reach the wrapped reader.
 */
package ri.util;

import static org.junit.Assert.*;

import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import org.junit.Test;

public class KVTReaderTest {

    private static KVTReader reader(String s) {
	return new KVTReader(new StringReader(s));
    }

    @Test
    public void readKVTGivesKeyAndValuesInOrder() throws IOException {
	KeyValueTuple kvt = reader("(host \"a b\" web 80 2.5 (port 8080))").readKVT();
	assertEquals("host", kvt.getKey());
	// Numbers such as 80 and 2.5 come back as strings, and the nested tuple is element 4.
	assertEquals(Arrays.asList("a b", "web", "80", "2.5"), kvt.subList(0, 4));
	KeyValueTuple nested = (KeyValueTuple)kvt.get(4);
	assertEquals("port", nested.getKey());
	assertEquals(Arrays.asList("8080"), nested);
	// Single quotes group words just as double quotes do.
	assertEquals(Arrays.asList("c d"), reader("(a 'c d')").readKVT());
    }

    @Test
    public void readyIsFalseOnceOnlyCommentsRemain() throws IOException {
	KVTReader r = reader("(a 1) # end\n  ");
	assertTrue(r.ready());
	assertEquals("a", r.readKVT().getKey());
	// A trailing comment and blanks still remain, yet ready reports false.
	assertFalse(r.ready());
    }

    @Test
    public void readAndCloseGoToTheUnderlyingReader() throws IOException {
	StringReader in = new StringReader("xyz");
	KVTReader r = new KVTReader(in);
	char[] buf = new char[3];
	assertEquals(3, r.read(buf, 0, 3));
	assertEquals("xyz", new String(buf));
	r.close();
	// A closed StringReader throws on read, which shows close was passed on.
	assertThrows(IOException.class, in::read);
    }

    @Test
    public void endOfInputAndEmptyTupleGiveNull() throws IOException {
	assertNull(reader("").readKVT());
	assertNull(reader("()").readKVT());
	// An empty nested tuple stays in the list as a null element.
	assertEquals(Arrays.asList((Object)null), reader("(a ())").readKVT());
    }

    @Test
    public void strayCharacterIsSkipped() throws IOException {
	assertEquals(Arrays.asList("b"), reader("(a _ b)").readKVT());
    }

    @Test
    public void commentsAreSkipped() throws IOException {
	KeyValueTuple kvt = reader("# c\n(a // c\n b /* c */ c)").readKVT();
	assertEquals("a", kvt.getKey());
	assertEquals(Arrays.asList("b", "c"), kvt);
    }

}
