package com.base.tiktok;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 事件总线：post的事件按类型分发给toObservable订阅的监听，在主线程回调
 */
public class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final List<Subscription<?>> mSubscriptions = new CopyOnWriteArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static RxBus getDefault() {
        return DEFAULT;
    }

    /**
     * 发送事件，所有订阅了该类型（或其父类型）的监听都会收到
     */
    public void post(final Object event) {
        for (final Subscription<?> subscription : mSubscriptions) {
            if (subscription.mType.isInstance(event)) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        subscription.deliver(event);
                    }
                });
            }
        }
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return new Observable<>(type);
    }

    public interface Consumer<T> {
        void accept(T event);
    }

    public class Observable<T> {
        private final Class<T> mType;

        Observable(Class<T> type) {
            mType = type;
        }

        /**
         * 订阅事件，返回的Subscription可用于取消订阅
         */
        public Subscription<T> subscribe(Consumer<T> consumer) {
            Subscription<T> subscription = new Subscription<>(mType, consumer);
            mSubscriptions.add(subscription);
            return subscription;
        }
    }

    public class Subscription<T> {
        private final Class<T> mType;
        private final Consumer<T> mConsumer;

        Subscription(Class<T> type, Consumer<T> consumer) {
            mType = type;
            mConsumer = consumer;
        }

        void deliver(Object event) {
            mConsumer.accept(mType.cast(event));
        }

        public void unsubscribe() {
            mSubscriptions.remove(this);
        }
    }
}
