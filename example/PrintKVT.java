import java.io.FileReader;
import ri.util.KVTReader;
import ri.util.KeyValueTuple;

/**
 * Prints each tuple of the file named by its argument on a line: its key, then its values.
 */
public class PrintKVT {

    public static void main(String[] args) throws Exception {
	KVTReader r = new KVTReader(new FileReader(args[0]));
	while(r.ready()) {
	    KeyValueTuple kvt = r.readKVT();
	    if(kvt != null) {
		System.out.println(toLine(kvt));
	    }
	}
	r.close();
    }

    static String toLine(KeyValueTuple kvt) {
	StringBuilder sb = new StringBuilder(kvt.getKey());
	for(Object v : kvt) {
	    if(v instanceof KeyValueTuple) {
		sb.append(" (").append(toLine((KeyValueTuple)v)).append(')');
	    }else if(v != null) {
		sb.append(' ').append(v);
	    }
	}
	return sb.toString();
    }

}
