/*
 * Executor that hands each command to the executor held by the singleton runner's handler holder.
 */
package taskrunner;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor
{
    @Override
    public final void execute(Runnable command)
    {
        AppTaskRunner appTaskRunner = AppTaskRunner.getInstance();
        appTaskRunner.handlerHolder.executor.execute(command);
    }
}
