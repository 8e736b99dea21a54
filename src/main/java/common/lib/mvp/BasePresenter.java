package common.lib.mvp;

/**
 * A screen's presenter.
 */
public interface BasePresenter {
    void destroy();
}
