package com.bumptech.glide.s.l;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates pools of lists or other {@link Poolable} objects. Pooled {@link Poolable} objects are
 * marked as recycled when released and as in use when acquired.
 */
public final class PoolFactory {
  // Shared resetter for objects that need no reset before they go back to the pool.
  private static final Resetter<Object> NOOP_RESETTER =  new Resetter<Object>() {
    @Override
    public void reset(Object object) {
      // Do nothing.
    }
  };

  /**
   * Poolable objects get a resetter that does nothing; their state is tracked through the verifier
   * instead.
   */
  private static <T extends Poolable> Pool<T> wrap(Pool<T> pool, Factory<T> factory) {
    return wrap(pool, factory, PoolFactory.<T>noopResetter());
  }

  private static <T> Pool<T> wrap(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
    return new TrackingPool<>(pool, factory, resetter);
  }

  @SuppressWarnings("unchecked")
  private static <T> Resetter<T> noopResetter() {
    // One shared no-op instance serves every type, and the unchecked cast cannot fail at runtime
    // because reset never touches its argument.
    return (Resetter<T>) NOOP_RESETTER;
  }

  /**
   * Returns a new pool of the given size that creates missing objects with the given Factory.
   */
  public static <T extends Poolable> Pool<T> createPool(int size, Factory<T> factory) {
    // The size caps how many released objects are kept; releases beyond it are not stored.
    return wrap(new SynchronizedPool<T>(size), factory);
  }

  /**
   * Returns a new pool of up to 20 lists that clears each list when it is returned to the pool.
   */
  public static <T> Pool<List<T>> createListPool() {
    return createListPool(20);
  }

  /**
   * Returns a new pool of lists that clears each list when it is returned to the pool.
   *
   * @param size The number of individual lists that may be pooled.
   */
  public static <T> Pool<List<T>> createListPool(int size) {
    return wrap(
        new SynchronizedPool<List<T>>(size),
        new Factory<List<T>>() {
          @Override
          public List<T> create() {
            return new ArrayList<>();
          }
        },
        new Resetter<List<T>>() {
          @Override
          public void reset(List<T> object) {
            // Lists are emptied on release so a reused list never carries old elements.
            object.clear();
          }
        });
  }


  /**
   * Keeps track of reused pooled objects so that they can be verified as fully released and reset
   * after use.
   *
   * @param <T> The type of object that will be stored in the pool.
   */
  private static final class TrackingPool<T> implements Pool<T> {
    private final Pool<T> pool;
    private final Factory<T> factory;
    private final Resetter<T> resetter;

    TrackingPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      // A null from the inner pool means it is empty, so the factory supplies a new object
      // instead.
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // Both reused and newly created objects are marked as in use, whichever path produced them.
      if (result instanceof Poolable) {
        ((Poolable) result).getStateVerifier().setRecycled(false /*isRecycled*/);
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      if (instance instanceof Poolable) {
        ((Poolable) instance).getStateVerifier().setRecycled(true /*isRecycled*/);
      }
      // Marking and reset happen before the inner pool decides; when it is full they still run and
      // release returns false.
      resetter.reset(instance);
      return pool.release(instance);
    }
  }

  /**
   * Interface for pooled objects whose recycled state is tracked.
   */
  public interface Poolable {
    StateVerifier getStateVerifier();
  }

  /**
   * An interface for an object that can create new objects of a given type.
   *
   * @param <T> The type of object that will be created.
   */
  public interface Factory<T> {
    T create();
  }

  /**
   * An interface for an object that resets an object before it is returned to a pool.
   *
   * @param <T> The type of object that will be reset.
   */
  public interface Resetter<T> {
    /**
     * Resets the object before it goes back to the pool.
     *
     * @param object The object that will be stored in the pool.
     */
    void reset(T object);
  }
}
