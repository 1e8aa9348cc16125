// Stand-in for the guide-grid library's cell position (row, column), handed to GuideView.OnBindView
// and kept as each program cell's tag.
package cell;

public class ChannelRow {
    public int row;
    public int column;

    public ChannelRow(int row, int column) {
        this.row = row;
        this.column = column;
    }
}
