/*
 * Forwarding helper for a spinner: getPopup exposes the dropdown popup, and onForwardingStarted
 * opens the spinner's popup when needed.
 */
package unnamed;

public final class TextViewDelegate extends DropDownBase {
   public final SpinnerView textView;
   public final SpinnerPopup dropdownPopup;

   public TextViewDelegate(SpinnerView spinner, SpinnerView anchor, SpinnerPopup popup) {
      super(anchor);
      this.textView = spinner;
      this.dropdownPopup = popup;
   }

   @Override
   public final PopupPresenter getPopup() {
      return this.dropdownPopup;
   }

   @Override
   public final boolean onForwardingStarted() {
      SpinnerView spinner = this.textView;
      // The show call is skipped if the popup is already showing, and true is returned either way.
      if (!spinner.getInternalPopup().isShowing()) {
         spinner.frameLayout.show(spinner.getTextDirection(), spinner.getTextAlignment());
      }

      return true;
   }
}
