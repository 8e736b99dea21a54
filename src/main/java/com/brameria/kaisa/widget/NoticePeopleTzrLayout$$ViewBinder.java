/*
 * Binds a NoticePeopleTzrLayout to its inflated views. bind finds the delete icon and the name,
 * phone and email inputs by id in source, casts each one and assigns it to the target's fields. It
 * returns an InnerUnbinder holding the target, and a single unbind call on that unbinder sets
 * those four fields back to null.
 */
package com.brameria.kaisa.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.widget.ClearEditText;

public class NoticePeopleTzrLayout$$ViewBinder<T extends NoticePeopleTzrLayout> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the field, if the id is absent, so the layout must provide
    // every one of these ids.
    view = finder.findRequiredView(source, R.id.img_del_notice_people, "field 'imgDel'");
    target.imgDel = finder.castView(view, R.id.img_del_notice_people, "field 'imgDel'");
    view = finder.findRequiredView(source, R.id.et_name_notice_people, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name_notice_people, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_tel_notice_people, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.et_tel_notice_people, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.et_email_notice_people, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.et_email_notice_people, "field 'etEmail'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NoticePeopleTzrLayout> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on any repeat call, because target is nulled after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.imgDel = null;
      target.etName = null;
      target.etTel = null;
      target.etEmail = null;
    }
  }
}
