package unnamed;

/** A function run against an SQLiteDatabase. */
public interface SqlFunction { Object apply(Object db); }
