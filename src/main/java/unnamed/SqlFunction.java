package unnamed;

public interface SqlFunction { Object apply(Object db); }
