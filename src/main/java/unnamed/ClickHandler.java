/*
 * Click listener that keeps the kind code it was given and does not keep the owner argument.
 */
package unnamed;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {

  public final int kind;

  public ClickHandler( Owner owner, int kind ) {
    this.kind = kind;
  }

  @Override public final void onClick( View view ) {
    switch ( kind ) {
      case 0:
        throw null;

      default:
        throw null;
    }
  }

}
