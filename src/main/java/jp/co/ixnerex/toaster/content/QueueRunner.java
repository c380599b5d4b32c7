/*
 * Runs a collection of Runnables supplied at construction on whichever thread calls run. Each task
 * given to RunnableExecutor is run directly on that thread, with no new thread started.
 */
package jp.co.ixnerex.toaster.content;

import scala.ap;
import scala.collection.bk;

/**
 * タスクキューを実行するクラスです。<br>
 */
public final class QueueRunner implements Runnable {
    private final bk<Runnable> tasks;

    /**
     * インスタンスを構築します。
     */
    public QueueRunner(bk<Runnable> tasks) {
        this.tasks = tasks;
    }

    @Override
    public void run() {
        tasks.a(new RunnableExecutor());
    }

    /**
     * 内部でRunnableを動かすクラスです。<br>
     */
    private static final class RunnableExecutor extends scala.e.f<Runnable, scala.e.x> implements ap {
        @Override
        public scala.e.x apply(Runnable task) {
            // Called synchronously, so an exception from the task escapes RunnableExecutor.apply.
            task.run();
            return scala.e.x.a;
        }
    }
}
