package common.lib.mvp;

/**
 * A screen as its presenter sees it.
 */
public interface BaseView<P extends BasePresenter> {
    void showToast(String msg);

    void setPresenter(P presenter);
}
