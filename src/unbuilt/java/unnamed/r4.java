/*
 * Runnable acting on the D4 held in b, with a choosing one of two actions.
 */
package unnamed;

public final class r4 implements Runnable {
   public final int a;
   public final D4 b;

   public r4(D4 delegate, int kind) {
      this.a = kind;
      this.b = delegate;
   }

   @Override
   public final void run() {
      switch(this.a) {
      case 0:
         D4 delegate = this.b;
         // Bits 1 and 4096 of l0 are tested separately, so one run can make both y calls; k0 and
         // l0 are reset afterwards either way.
         if((delegate.l0 & 1) != 0) {
            delegate.y(0);
         }

         if((this.b.l0 & 4096) != 0) {
            this.b.y(108);
         }

         D4 pending = this.b;
         pending.k0 = false;
         pending.l0 = 0;
         break;
      default:
         // 55: top, filling the width
         this.b.I.showAtLocation(this.b.H, 55, 0, 0);
         if(this.b.K != null) {
            this.b.K.b();
         }

         boolean animate;
         // H starts at alpha 0 only when L is true and M exists and is laid out; the result of
         // Ju0.a(H) is then kept in K with an s4 listener. Otherwise H is made fully opaque and
         // visible at once.
         if(this.b.L && this.b.M != null && this.b.M.isLaidOut()) {
            animate = true;
         } else {
            animate = false;
         }

         if(animate) {
            this.b.H.setAlpha(0.0F);
            wv0 fadeIn = Ju0.a(this.b.H);
            fadeIn.a(1.0F);
            D4 target = this.b;
            target.K = fadeIn;
            target.K.d(new s4(this, 0));
         } else {
            this.b.H.setAlpha(1.0F);
            this.b.H.setVisibility(0);
         }
      }

   }
}
