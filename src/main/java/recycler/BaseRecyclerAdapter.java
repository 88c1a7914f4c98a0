package recycler;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import logging.Logger;

/**
 * Base of the app's list adapters: a debug log line per adapter change, through the app's
 * Logger once one is set.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Logger logger;

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    protected void log(String message) {
        if (logger != null) {
            logger.log(Log.DEBUG, getClass().getSimpleName(), message);
        }
    }
}
