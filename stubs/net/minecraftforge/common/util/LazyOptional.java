// Stand-in for Forge 36's net.minecraftforge.common.util.LazyOptional, written for this add-on.
package net.minecraftforge.common.util;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/** A capability answer: resolves its supplier on first use; once invalidated it is empty for good. */
public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private final NonNullSupplier<T> supplier;
    private final Object lock = new Object();
    private T resolved;
    private boolean isValid = true;

    private LazyOptional(@Nullable NonNullSupplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(@Nullable NonNullSupplier<T> supplier) {
        return supplier == null ? empty() : new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() {
        return (LazyOptional<T>) EMPTY;
    }

    /** The same object seen as another type; capability providers return it after checking the capability. */
    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    @Nullable
    private T getValue() {
        if (!isValid || supplier == null) return null;
        synchronized (lock) {
            if (resolved == null) {
                resolved = Objects.requireNonNull(supplier.get(), "Supplier should not return null value");
            }
            return resolved;
        }
    }

    public boolean isPresent() {
        return supplier != null && isValid;
    }

    public void ifPresent(NonNullConsumer<? super T> consumer) {
        Objects.requireNonNull(consumer);
        T val = getValue();
        if (isValid && val != null) consumer.accept(val);
    }

    public <U> LazyOptional<U> map(NonNullFunction<? super T, ? extends U> mapper) {
        Objects.requireNonNull(mapper);
        if (!isPresent()) return empty();
        T val = getValue();
        U result = mapper.apply(val);
        return result == null ? LazyOptional.<U>empty() : LazyOptional.of(() -> result);
    }

    public Optional<T> resolve() {
        return isPresent() ? Optional.ofNullable(getValue()) : Optional.<T>empty();
    }

    public T orElse(T other) {
        T val = getValue();
        return val != null ? val : other;
    }

    /** Makes this optional empty for good. */
    public void invalidate() {
        if (!isValid) return;
        isValid = false;
    }

}
