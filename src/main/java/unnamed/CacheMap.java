package unnamed;

import java.util.HashMap;

/** Pending requests keyed by String. */
public class CacheMap extends HashMap<String, Task> {}
