package series;

public final class FocusSelectHandler extends wb.f_2 implements vb.l_2 {
    public final SeriesAdapter adapter;
    public final int position;

    public FocusSelectHandler(SeriesAdapter seriesAdapter, int position) {
        super(1);
        this.adapter = seriesAdapter;
        this.position = position;
    }

    @Override
    public Object j(Object hasFocus) {
        // Only gaining focus counts; losing focus leaves selectedPosition as it was.
        if ((Boolean) hasFocus) {
            SeriesAdapter seriesAdapter = this.adapter;
            seriesAdapter.selectedPosition = this.position;
            // position is fixed at bind time and indexes the current movies list.
            seriesAdapter.listener.onItemSelected(seriesAdapter.movies.get(this.position), this.position);
        }

        return lb.k_2.a;
    }
}
