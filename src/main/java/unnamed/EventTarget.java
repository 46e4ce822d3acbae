package unnamed;

public interface EventTarget {}
