package app.viewstate;

/** A view whose state a ViewState follows; the object is the View itself. */
public interface StatefulView {
}
