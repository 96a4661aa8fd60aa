/*
 * Adapts a Disposable to the Future interface, so that cancelling the future disposes it.
 */
package app.rx;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class FutureDisposable implements Future<Object> {
   public final Disposable disposable;

   public FutureDisposable(Disposable disposable) {
      this.disposable = disposable;
   }

   @Override
   public boolean cancel(boolean mayInterruptIfRunning) {
      this.disposable.dispose();
      // Always reports false and never completes: get returns null at once, and isCancelled and
      // isDone stay false even after disposal.
      return false;
   }

   @Override
   public Object get() {
      return null;
   }

   @Override
   public Object get(long timeout, TimeUnit unit) {
      return null;
   }

   @Override
   public boolean isCancelled() {
      return false;
   }

   @Override
   public boolean isDone() {
      return false;
   }
}
