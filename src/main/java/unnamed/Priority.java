package unnamed;

/** Event priorities; a batch fills up from the others in this order. */
public enum Priority { HIGH, DEFAULT, LOW }
