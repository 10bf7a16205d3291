/*
 * Lists points tasks, each with a name, its points as text and an isFinish int flag.
 */
package app.zalletix.model.javabean.integral;

import java.util.List;

/** The points tasks. */
public class IntegralTaskListBean {
    private List<Task> taskList;

    public static class Task {
        private String taskName;
        private String point;
        private int isFinish;
    }
}
