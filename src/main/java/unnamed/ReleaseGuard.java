/*
 * Guards against use after release: callers mark the guard with setReleased and call
 * throwIfReleased before use. create chooses the implementation from DEBUG, which is false, so it
 * returns BooleanGuard. ThrowableGuard instead keeps a RuntimeException made at release time and
 * attaches it as the cause. The private constructor limits subclasses to the nested classes.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 检查对象是否已被释放的校验器
 */
public abstract class ReleaseGuard {
    private static final boolean DEBUG = false;

    @NonNull
    public static ReleaseGuard create() {
        if (DEBUG) {
            return new ThrowableGuard();
        } else {
            return new BooleanGuard();
        }
    }

    private ReleaseGuard() {
    }

    public abstract void throwIfReleased();

    public abstract void setReleased(boolean released);

    public static class ThrowableGuard extends ReleaseGuard {
        /**
         * Non-null exactly while released; its stack trace records where setReleased(true) was
         * called.
         */
        private volatile RuntimeException releaseStack;

        public ThrowableGuard() {
            super();
        }

        @Override
        public void setReleased(boolean released) {
            if (released) {
                releaseStack = new RuntimeException("Released");
            } else {
                releaseStack = null;
            }
        }

        @Override
        public void throwIfReleased() {
            if (releaseStack != null) {
                throw new IllegalStateException("Already released", releaseStack);
            }
        }
    }

    public static class BooleanGuard extends ReleaseGuard {
        /**
         * volatile so a release made on one thread is seen by throwIfReleased on another.
         */
        private volatile boolean released;

        public BooleanGuard() {
            super();
        }

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        @Override
        public void throwIfReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
