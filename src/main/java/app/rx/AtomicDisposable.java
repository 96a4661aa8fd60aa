package app.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The state holds the task's Future or one of two sentinels, compared by identity. FINISHED and
 * DISPOSED are terminal.
 */
public abstract class AtomicDisposable extends AtomicReference<Future<?>> implements Disposable {
   public static final FutureTask<Void> FINISHED;
   public static final FutureTask<Void> DISPOSED;
   private static final long serialVersionUID = 1811839108042568751L;
   public final Runnable runnable;
   public Thread runner;

   public AtomicDisposable(Runnable runnable) {
      this.runnable = runnable;
   }

   static {
      FINISHED = new FutureTask(Functions.EMPTY_RUNNABLE, null);
      DISPOSED = new FutureTask(Functions.EMPTY_RUNNABLE, null);
   }

   @Override
   public final void dispose() {
      Future future;
      // Retries until DISPOSED is installed, so a future set meanwhile is still cancelled. Only
      // the caller whose CAS installs DISPOSED cancels the previous future. It interrupts only
      // when disposing from a thread other than runner, so a task disposing itself is not
      // interrupted.
      do {
         future = this.get();
         if (future == FINISHED || future == DISPOSED) {
            return;
         }
      } while(!this.compareAndSet(future, DISPOSED));

      if (future != null) {
         future.cancel(this.runner != Thread.currentThread());
      }

   }

   public Runnable getWrappedRunnable() {
      return this.runnable;
   }

   @Override
   public final boolean isDisposed() {
      Future future = this.get();
      boolean disposed;
      // A finished task also counts as disposed.
      if (future != FINISHED && future != DISPOSED) {
         disposed = false;
      } else {
         disposed = true;
      }

      return disposed;
   }

   /**
    * Retries until the future is installed. After FINISHED the future is dropped; after DISPOSED
    * it is cancelled at once.
    */
   public final void setFuture(Future<?> future) {
      Future current;
      do {
         current = this.get();
         if (current == FINISHED) {
            return;
         }

         if (current == DISPOSED) {
            future.cancel(this.runner != Thread.currentThread());
            return;
         }
      } while(!this.compareAndSet(current, future));

   }
}
