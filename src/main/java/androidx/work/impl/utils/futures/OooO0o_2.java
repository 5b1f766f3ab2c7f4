package androidx.work.impl.utils.futures;

/**
 * The constructor is private, so instances come only from the static factory; the three overrides
 * only delegate to the base class.
 */
public final class OooO0o_2<V> extends OooO00o_2<V> {
    private OooO0o_2() {
    }

    public static <V> OooO0o_2<V> OooOo0O() {
        return new OooO0o_2<>();
    }

    @Override // androidx.work.impl.utils.futures.OooO00o_2
    public boolean OooOOo(V v) {
        return super.OooOOo(v);
    }

    @Override // androidx.work.impl.utils.futures.OooO00o_2
    public boolean OooOOoo(Throwable th) {
        return super.OooOOoo(th);
    }

    @Override // androidx.work.impl.utils.futures.OooO00o_2
    public boolean OooOo00(concurrent.ObservableFuture<? extends V> future) {
        return super.OooOo00(future);
    }
}
