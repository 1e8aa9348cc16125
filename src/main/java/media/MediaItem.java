package media;

/**
 * One entry of the VLC player's playlist: the stream, what to show for it and where to resume.
 */
public class MediaItem {
    public String url;
    public String title;
    public String imageUrl;
    /**
     * playerTime is the entry's resume point. All fields are public and mutable.
     */
    public int playerTime;

    public MediaItem(String url, String title, String imageUrl, int playerTime) {
        this.url = url;
        this.title = title;
        this.imageUrl = imageUrl;
        this.playerTime = playerTime;
    }
}
