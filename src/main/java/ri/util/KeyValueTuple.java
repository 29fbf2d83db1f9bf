package ri.util;

import java.util.Vector;

/**
 * A key with its values, as read by KVTReader.
 */
public class KeyValueTuple extends Vector {

// ********************************************************************
// Private Instance Variables

    private String key;

// ********************************************************************
// Constructors

    public KeyValueTuple(String key) {
	this.key = key;
    }

// ********************************************************************
// Public Instance Methods

    public String getKey() {
	return key;
    }

}
