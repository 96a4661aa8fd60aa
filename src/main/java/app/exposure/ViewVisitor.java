package app.exposure;

/** What ViewInfoProvider.traverseChildren hands each child to (a TreeWalker). */
public interface ViewVisitor {
}
