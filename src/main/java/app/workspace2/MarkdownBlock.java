package app.workspace2;

/**
 * One block of a WorkspaceMarkdownDocument: HeadingBlock, Paragraph, CodeBlock, Quote,
 * UnorderedItem, OrderedItem, Task, Table, ImagePlaceholderBlock or ThematicBreak.
 */
public interface MarkdownBlock {
}
