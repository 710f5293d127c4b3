/*
 * Holder whose seven Object fields take different meanings depending on which of three
 * constructors filled them. One is a work setup holding a merger factory, executor, processor,
 * database, DAO, scheduler list and application context. A no-argument form sets four fields to
 * empty strings and schedulers to an empty HashSet. A third holds four executors and two
 * listeners, with an ObjectPools pool in appContext.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import kotlin.jvm.internal.Intrinsics;

public final class WorkerConfig {

  public Object appContext;

  public Object inputMerger;

  public Object workSpecDao;

  public Object processor;

  public Object workTaskExecutor;

  public Object workDatabase;

  public final Object schedulers;

  public WorkerConfig(Context context, InputMergerFactory mergerFactory,
                  TaskExecutor workTaskExecutor, WorkProcessor processor, WorkDatabase
                  workDatabase, WorkSpecAccess dao, ArrayList schedulers) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(workTaskExecutor, "workTaskExecutor");
    Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");

    this.inputMerger = mergerFactory;
    this.workTaskExecutor = workTaskExecutor;
    this.processor = processor;
    this.workDatabase = workDatabase;
    this.workSpecDao = dao;
    this.schedulers = schedulers;
    // Keeps the application context instead of the one passed in, so the holder does not pin a
    // shorter-lived context.
    Context appContext = context.getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");
    this.appContext = appContext;
    new ValueModifier(16);
  }

  /**
   * inputMerger and workTaskExecutor are left null.
   */
  public WorkerConfig() {
    this.appContext = "";
    this.processor = "";
    this.workDatabase = "";
    this.workSpecDao = "";
    this.schedulers = new HashSet<>();
  }

  public WorkerConfig(BackgroundExecutor firstExecutor, BackgroundExecutor secondExecutor,
                  BackgroundExecutor thirdExecutor, BackgroundExecutor fourthExecutor,
                  JobListener firstListener, JobListener secondListener) {
    this.appContext = ObjectPools.createPool(150, new PoolItemFactory(this, 19));
    // Filled in order: the four executors go into inputMerger, workTaskExecutor, processor and
    // workDatabase, and the two listeners into workSpecDao and schedulers.
    this.inputMerger = firstExecutor;
    this.workTaskExecutor = secondExecutor;
    this.processor = thirdExecutor;
    this.workDatabase = fourthExecutor;
    this.workSpecDao = firstListener;
    this.schedulers = secondListener;
  }
}
