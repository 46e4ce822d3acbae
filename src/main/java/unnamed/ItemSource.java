/*
 * Contract for four lookups that each return an untyped collection for a request context.
 */
package unnamed;

import java.util.Collection;

public interface ItemSource
{
  Collection fetchAll( RequestContext request );
  Collection fetchWith( Source source,  RequestContext request );
  Collection fetchFor( RequestContext request );
  Collection fetchBy( RequestContext request );
}
