/*
 * Builder task that starts from the ResultMessage default instance in either constructor.
 */
package app.ads;

public final class ResultBuilder extends BaseTask {

    public ResultBuilder() {
        super(ResultMessage.defaultInstance());
    }

    public ResultBuilder(int sign) {
        super(ResultMessage.defaultInstance());
    }
}
