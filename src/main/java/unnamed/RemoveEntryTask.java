/*
 * Named task that, when called, writes a record for one key through the cache's writer and then
 * removes that key from the cache index while holding the cache's lock. Both constructors pass
 * true to the superclass and differ only in the kind value they store, and both kinds run the same
 * steps.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class RemoveEntryTask
  extends NamedTask
{
  final public int kind;
  final public Cache cache;
  final public int key;
  final public List entries;

  public RemoveEntryTask( String name, Cache cache, int key, List entries ) {
    super( name, true );
    kind = 1;

    this.cache = cache;
    this.key = key;
    this.entries = entries;
  }

  /**
   * The isSuspending flag is not stored; this constructor only sets kind to 0.
   */
  public RemoveEntryTask( String name, Cache cache, int key, List entries, boolean isSuspending ) {
    super( name, true );
    kind = 0;

    this.cache = cache;
    this.key = key;
    this.entries = entries;
  }

  @Override public final long call()
  {
    switch ( kind ) {
      case 0:
        // If the write throws IOException, the index removal is skipped and the error is dropped;
        // either way call returns -1.
        try {
          cache.writer.write( key, 9 );
          synchronized ( cache ) {
            cache.index.remove( key );
          }
        }
        catch ( IOException ignored ) {}

        return -1;

      default:
        try {
          cache.writer.write( key, 9 );
          synchronized ( cache ) {
            cache.index.remove( key );
          }
        }
        catch ( IOException ignored ) {}

        return -1;
    }
  }

}
