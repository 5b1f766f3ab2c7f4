package androidx.work.impl.utils.futures;

/**
 * The constructor is private, so instances come only from the static factory; the three overrides
 * only delegate to the base class.
 */
public final class OooO0o_2<V> extends AbstractFuture<V> {
    private OooO0o_2() {
    }

    public static <V> OooO0o_2<V> OooOo0O() {
        return new OooO0o_2<>();
    }

    @Override // androidx.work.impl.utils.futures.AbstractFuture
    public boolean set(V v) {
        return super.set(v);
    }

    @Override // androidx.work.impl.utils.futures.AbstractFuture
    public boolean setException(Throwable th) {
        return super.setException(th);
    }

    @Override // androidx.work.impl.utils.futures.AbstractFuture
    public boolean setFuture(com.google.common.util.concurrent.ListenableFuture<? extends V> future) {
        return super.setFuture(future);
    }
}
