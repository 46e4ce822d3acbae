package unnamed;

public interface ObjectFilter { boolean apply(Object o); }
