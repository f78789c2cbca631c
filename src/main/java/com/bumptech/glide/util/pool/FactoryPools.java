package com.bumptech.glide.util.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {
  /**
   * Shared no-op resetter; it ignores its argument, so one instance can serve every item type.
   */
  private static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
    @Override
    public void reset(Object object) {
      // Do nothing.
    }

  };

  /**
   * Pools built here put nothing through a reset on release; only the taken/returned flag changes.
   */
  private static <T extends Poolable> Pool<T> build(Pool<T> pool,
      Factory<T> factory) {
    return build(pool, factory, emptyResetter());
  }

  private static <T> Pool<T> build(Pool<T> pool,
      Factory<T> factory,
      Resetter<T> resetter) {
    return new FactoryPool<>(pool, factory, resetter);
  }

  @SuppressWarnings("unchecked")
  private static <T> Resetter<T> emptyResetter() {
    // The cast holds because the shared resetter never touches the object it receives.
    return (Resetter<T>) EMPTY_RESETTER;
  }

  /**
   * Returns a pool of the given size for {@link Poolable} items that creates new instances with the
   * given {@link Factory} when the pool is empty and resets nothing on release.
   *
   * @param <T> The type of the {@link Poolable} items.
   */
  public static <T extends Poolable> Pool<T> threadSafe(int size,
      Factory<T> factory) {
    return build(new SynchronizedPool<T>(size), factory);
  }

  /**
   * Returns a pool of size 20 that creates new {@link java.util.ArrayList}s and clears them on
   * release.
   */
  public static <T> Pool<List<T>> threadSafeList() {
    return threadSafeList(20);
  }

  /**
   * Returns a pool of the given size that creates new {@link java.util.ArrayList}s and clears
   * them on release.
   */
  public static <T> Pool<List<T>> threadSafeList(int size) {
    return build(
        new SynchronizedPool<List<T>>(size),
        new Factory<List<T>>() {
          @Override
          public List<T> create() {
            return new ArrayList<T>();
          }
        },
        new Resetter<List<T>>() {
          @Override
          public void reset(List<T> resource) {
            // Cleared on release so a list taken from the pool always starts empty.
            resource.clear();
          }
        });
  }

  private static final class FactoryPool<T> implements Pool<T> {
    private final Factory<T> factory;
    private final Resetter<T> resetter;
    private final Pool<T> pool;

    FactoryPool(Pool<T> pool, Factory<T> factory,
        Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      // A null from the wrapped pool means it is empty, so the factory supplies a fresh instance.
      T result = this.pool.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // Items taken out get their state flagged with false; release flags it with true.
      if (result instanceof Poolable) {
        ((Poolable) result).getVerifier().setRecycled(false);
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      if (instance instanceof Poolable) {
        ((Poolable) instance).getVerifier().setRecycled(true);
      }
      // The reset runs before the instance goes back, so it never re-enters the pool uncleaned.
      resetter.reset(instance);
      return pool.release(instance);
    }
  }

  /** Gives pooled items access to the state that is flagged when they are taken or returned. */
  public interface Poolable {
    StateVerifier getVerifier();
  }

  /**
   * Creates new instances when the pool has none available.
   *
   * @param <T> The type of item to be created.
   */
  public interface Factory<T> {
    T create();
  }

  /**
   * Resets the state of an instance before it goes back to the pool.
   *
   * @param <T> The type of item to be reset.
   */
  public interface Resetter<T> {
    public void reset(T object);
  }
}
