package unnamed;

/** The HTTP call that was made, as the client hands it in. */
public interface Call {
}
