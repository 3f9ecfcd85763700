/*
 * Abstract upsale panel for the reader, built on a LinearLayout. Each constructor stores the
 * context, lets the subclass run init, and then looks up the shared header and arrow views.
 * Subclasses supply data through either loadData overload and register a scrollable view once a
 * sliding panel is attached. The base class flips the arrow for the open and closed states and
 * exposes the header's height and click handling.
 */
package ru.calvovel.android.reader.upsale.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import ru.calvovel.android.reader.upsale.R;

import rx.Observable;

public abstract class BaseReaderUpsale<T> extends LinearLayout {
    protected Context mContext;

    protected SlidingUpPanelLayout mSlidingUpPanelLayout;
    protected ImageView mArraowView;
    protected View mTopView;

    public BaseReaderUpsale(Context context) {
        super(context);
        mContext = context;
        // init runs before initViews, so it must place the upsale_top and upsale_open_close views
        // in this layout, or both lookups return null.
        init(context);
        initViews();
    }

    public BaseReaderUpsale(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
        initViews();
    }

    public BaseReaderUpsale(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
        initViews();
    }

    public abstract void init(Context context);

    public abstract void setScrollableView();

    public abstract void loadData(T entity);

    public abstract void loadData(Observable<T> observable);

    public final void initViews(){
        mTopView = findViewById(R.id.upsale_top);
        mArraowView = (ImageView) findViewById(R.id.upsale_open_close);
    }

    public int getTopHeight() {
        // Returns zero until the header has been laid out.
        return mTopView.getHeight();
    }

    public void setClosed(){
        // A vertical scale of -1 mirrors the arrow, and setOpened restores it with 1.
        mArraowView.setScaleY(-1);
    }

    public void setOnHeaderClickListener(OnClickListener listener){
        mTopView.setOnClickListener(listener);
    }

    public void setOpened(){
        mArraowView.setScaleY(1);
    }

    public void setSlidingPanel(SlidingUpPanelLayout layout) {
        mSlidingUpPanelLayout = layout;
        // The panel is stored first so that the subclass can use it inside setScrollableView.
        setScrollableView();
    }
}
