package com.bumptech.glide.r.l;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class a {
  /**
   * Shared no-op resetter; it ignores its argument, so one instance can serve every item type.
   */
  private static final g_2<Object> a = new g_2<Object>() {
    @Override
    public void a(Object object) {
      // Do nothing.
    }

  };

  /**
   * Pools built here put nothing through a reset on release; only the taken/returned flag changes.
   */
  private static <T extends f_2> c.h.m.e_2<T> a(c.h.m.e_2<T> pool,
      d_2<T> factory) {
    return b(pool, factory, c());
  }

  private static <T> c.h.m.e_2<T> b(c.h.m.e_2<T> pool,
      d_2<T> factory,
      g_2<T> resetter) {
    return new e_2<>(pool, factory, resetter);
  }

  @SuppressWarnings("unchecked")
  private static <T> g_2<T> c() {
    // The cast holds because the shared resetter never touches the object it receives.
    return (g_2<T>) a;
  }

  /**
   * Returns a pool of the given size for {@link f_2} items that creates new instances with the
   * given {@link d_2} when the pool is empty and resets nothing on release.
   *
   * @param <T> The type of the {@link f_2} items.
   */
  public static <T extends f_2> c.h.m.e_2<T> d(int size,
      d_2<T> factory) {
    return a(new c.h.m.g_2<T>(size), factory);
  }

  /**
   * Returns a pool of size 20 that creates new {@link java.util.ArrayList}s and clears them on
   * release.
   */
  public static <T> c.h.m.e_2<List<T>> e() {
    return f(20);
  }

  /**
   * Returns a pool of the given size that creates new {@link java.util.ArrayList}s and clears
   * them on release.
   */
  public static <T> c.h.m.e_2<List<T>> f(int size) {
    return b(
        new c.h.m.g_2<List<T>>(size),
        new d_2<List<T>>() {
          @Override
          public List<T> a() {
            return new ArrayList<T>();
          }
        },
        new g_2<List<T>>() {
          @Override
          public void a(List<T> resource) {
            // Cleared on release so a list taken from the pool always starts empty.
            resource.clear();
          }
        });
  }

  private static final class e_2<T> implements c.h.m.e_2<T> {
    private final d_2<T> a;
    private final g_2<T> b;
    private final c.h.m.e_2<T> c;

    e_2(c.h.m.e_2<T> pool, d_2<T> factory,
        g_2<T> resetter) {
      this.c = pool;
      this.a = factory;
      this.b = resetter;
    }

    @Override
    public T b() {
      // A null from the wrapped pool means it is empty, so the factory supplies a fresh instance.
      T result = this.c.b();
      if (result == null) {
        result = a.a();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // Items taken out get their state flagged with false; release flags it with true.
      if (result instanceof f_2) {
        ((f_2) result).e().b(false);
      }
      return result;
    }

    @Override
    public boolean a(T instance) {
      if (instance instanceof f_2) {
        ((f_2) instance).e().b(true);
      }
      // The reset runs before the instance goes back, so it never re-enters the pool uncleaned.
      b.a(instance);
      return c.a(instance);
    }
  }

  /** Gives pooled items access to the state that is flagged when they are taken or returned. */
  public interface f_2 {
    c_2 e();
  }

  /**
   * Creates new instances when the pool has none available.
   *
   * @param <T> The type of item to be created.
   */
  public interface d_2<T> {
    T a();
  }

  /**
   * Resets the state of an instance before it goes back to the pool.
   *
   * @param <T> The type of item to be reset.
   */
  public interface g_2<T> {
    public void a(T object);
  }
}
