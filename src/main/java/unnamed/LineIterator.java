package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Splits text on \n, \r or \r\n, dropping terminators. state: 0 line not yet found, 1 found, 2
 * exhausted.
 */
public final class LineIterator implements Iterator, MappedMarker {
    public final String text;
    public int state;
    public int position;
    public int lineEnd;
    /**
     * Terminator length after the found line: 2 for \r\n, 1 otherwise, -1 when the line reaches
     * the end of text.
     */
    public int nextStart;

    public LineIterator(String text) {
        this.text = text;
    }

    @Override
    public final boolean hasNext() {
        int iType = this.state;
        if (iType == 0) {
            int startIndex = this.nextStart;
            int delimIndex = 2;
            // Negative means the last line was already returned. "a\n" yields "a" then "", and
            // empty text yields one "".
            if (startIndex >= 0) {
                int length = this.text.length();
                String text_ = this.text;
                int position = this.position;
                int endIndex = text_.length();
                while (true) {
                    if (position < endIndex) {
                        char c = text_.charAt(position);
                        if (c == '\n' || c == '\r') {
                            int index = position + 1;
                            if (c != '\r' || index >= text_.length() || text_.charAt(index) != '\n') {
                                delimIndex = 1;
                            }
                        } else {
                            ++position;
                            continue;
                        }
                        length = position;
                    } else {
                        delimIndex = -1;
                    }
                    this.state = 1;
                    this.nextStart = delimIndex;
                    this.lineEnd = length;
                    return true;
                }
            } else {
                this.state = 2;
                return false;
            }
        } else {
            if (iType == 1) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 0;
        int lineEnd = this.lineEnd;
        int n = this.position;
        // Skips the terminator to the next line's start.
        this.position = this.nextStart + lineEnd;
        return this.text.subSequence(n, lineEnd).toString();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
