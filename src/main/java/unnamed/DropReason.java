package unnamed;

/** Why events were dropped. */
public enum DropReason { INVALID_PAYLOD }
