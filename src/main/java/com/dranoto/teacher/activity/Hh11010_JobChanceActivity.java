/*
 * Shows a pull-to-refresh, paged list of job chances loaded from the server, and lets the user
 * open one for editing, delete one with a long press, or go to an add screen. Every load goes
 * through loadJobChances, which reads the saved token and asks Api.getJobChance for a range of
 * rows. It converts each JSON row into a JobChanceItem and writes it into jobChanceItems, the list
 * the adapter shows. A non-null refresh layout argument replaces the list, while null appends the
 * page; the scroll listener uses null. Taps and long presses on rows are detected by a
 * GestureDetector that the RecyclerView's item touch listener feeds.
 */
package com.dranoto.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.square.intf.OnItemClickListener;
import com.dranoto.square.intf.OnItemLongClickListener;
import com.dranoto.teacher.adapter.Hh11010_JobChanceAdapter;
import com.dranoto.teacher.model.JobChanceItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * Implements OnRecyclerViewItemClickListener, but row clicks are handled by the gesture detector
 * set up in onCreate; the interface method is empty.
 */
public class Hh11010_JobChanceActivity extends BaseActivity implements OnRecyclerViewItemClickListener
{
    /**
     * Request code passed to startActivityForResult when opening the update screen and checked in
     * onActivityResult.
     */
    public static final int REQUEST_UPDATE_JOB_CHANCE = 0x01;

    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.swipeRefreshLayout_job_chance)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_job_chance)
    RecyclerView recyclerView;

    /**
     * Created at the end of onCreate. The item touch listener reads it on every touch, so it must
     * exist before the user can touch the list.
     */
    private GestureDetector gestureDetector;
    /**
     * Backing list shared with the adapter. loadJobChances clears and fills it, and the click
     * handlers index it by the row's layout position.
     */
    private ArrayList<JobChanceItem> jobChanceItems;
    private Hh11010_JobChanceAdapter adapter; // 主页面职位adapter
    /**
     * Pull-to-refresh reloads the first 20 rows and passes the layout, so the old rows are
     * replaced.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener=new SwipeRefreshLayout.OnRefreshListener()
    {
        @Override
        public void onRefresh()
        {
            loadJobChances(0,20,swipeRefreshLayout);
        }
    };
    /**
     * A long press opens a full-width dialog at the bottom of the screen with delete and cancel
     * options for the pressed row.
     */
    private OnItemLongClickListener longClickListener = new OnItemLongClickListener()
    {
        @Override
        public void onItemLongClick( final int position, View view )
        {
            LinearLayout layout;
            TextView delete, cancel;
            // Stored in the shared dialog field so the nested delete and cancel listeners can
            // dismiss it; each long press replaces it.
            dialog = new AlertDialog.Builder(
                    new ContextThemeWrapper( Hh11010_JobChanceActivity.this, R.style.MyAlertDialog ) ).create();
            layout = (LinearLayout) getLayoutInflater().inflate( R.layout.alert_dialog, null );
            delete = (TextView) layout.findViewById( R.id.delete );
            cancel = (TextView) layout.findViewById( R.id.cancle );
            // The id is captured now, so the delete request targets the pressed row even if the
            // list reloads while the dialogs are open.
            final String jobChanceId = jobChanceItems.get( position ).getId();
            delete.setOnClickListener( new View.OnClickListener()
            {
                @Override
                public void onClick( View view )
                {
                    // Deleting asks for a second confirmation, and only that confirmation's
                    // callback sends the request.
                    DialogEnsureUtiles.showConfirm( Hh11010_JobChanceActivity.this, "确定删除吗？",
                            new OnCustomClickListener()
                            {
                                @Override
                                public void onClick( String value )
                                {
                                    JSONObject object=new JSONObject(  );
                                    String token = (String) SharePrefsUtils.get( Hh11010_JobChanceActivity.this, "user", "token", "" );
                                    object.put("token",token);
                                    object.put("id",jobChanceId);
                                    // The request carries the saved token and the captured id. On
                                    // success the list is reloaded from offset 0, so the deleted
                                    // row disappears.
                                    Api.deleteJobChance(Hh11010_JobChanceActivity.this,object,new OnRequestDataListener()
                                    {
                                        @Override
                                        public void requestSuccess( int code, JSONObject resultObject )
                                        {
                                            toast("成功");
                                            loadJobChances(0,20,swipeRefreshLayout);
                                        }

                                        @Override
                                        public void requestFailure( int code, String info )
                                        {
                                            toast(info);
                                            // Code 504 is handled as an expired session: the
                                            // relogin screen opens and this one closes.
                                            if(504==code)
                                            {
                                                openActivity(Hh000_ReloginActivity.class);
                                                finish();
                                            }
                                        }
                                    });
                                    // This toast and dismiss run as soon as the request is sent,
                                    // before either callback runs.
                                    Toast.makeText( Hh11010_JobChanceActivity.this, "已删除", Toast.LENGTH_SHORT ).show();
                                    dialog.dismiss();
                                }
                            } );
                    // Closes the bottom dialog as the confirmation appears, so only the
                    // confirmation stays on screen.
                    dialog.dismiss();
                }
            } );

            cancel.setOnClickListener( new View.OnClickListener()
            {
                @Override
                public void onClick( View view )
                {
                    dialog.dismiss();
                }
            } );

            dialog.setView( layout );
            dialog.getWindow().setGravity( Gravity.BOTTOM );
            dialog.show();
            /*设置宽度全屏*/
            Display display = getWindowManager().getDefaultDisplay();
            // The width is changed after show() and written back with setAttributes, stretching
            // the dialog to the full display width.
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            p.width = display.getWidth();
            dialog.getWindow().setAttributes( p );
        }
    };

    /**
     * Tapping a row opens the update screen and passes each editable field of that row as a Bundle
     * string under the key named for the field.
     */
    private OnItemClickListener clickListener = new OnItemClickListener()
    {
        @Override
        public void onItemClick( int position, View view )
        {
            String id = jobChanceItems.get( position ).getId();
            Intent i = new Intent( Hh11010_JobChanceActivity.this, Hh11022_JobChanceUpdateActivity.class );
            Bundle b = new Bundle();
            // selectedItem keeps the tapped row; its getters supply the values copied into the
            // Bundle.
            selectedItem = adapter.getItem( position );
            b.putString( "id", id );
            b.putString( "company_name", selectedItem.getCompany_name() );
            b.putString( "company_nature", selectedItem.getCompany_nature() );
            b.putString( "work_address", selectedItem.getWork_address() );
            b.putString( "sex_need", selectedItem.getSex_need() );
            b.putString( "position", selectedItem.getPosition() );
            b.putString( "salary", selectedItem.getSalary() );
            b.putString( "contact", selectedItem.getContact() );
            b.putString( "contact_tel", selectedItem.getContact_tel() );
            b.putString( "email", selectedItem.getEmail() );
            b.putString( "own_introduce", selectedItem.getOwn_introduce() );
            i.putExtras( b );
            startActivityForResult( i, REQUEST_UPDATE_JOB_CHANCE );
        }
    };

    /**
     * Dialog of the latest long press, shared by the listeners above.
     */
    AlertDialog dialog;

    /**
     * Runs when the screen returns after being stopped, for example after the add or update screen
     * closes. It reloads the first 20 rows, replacing the list.
     */
    @Override
    protected void onRestart()
    {
        super.onRestart();
        loadJobChances( 0, 20, swipeRefreshLayout );
    }

    @Override
    public int getLayoutResource()
    {
        return R.layout.hh11010_activity_job_chance_list;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        topTitle.setText( "就业机会" );
        swipeRefreshLayout.setColorSchemeResources( R.color.colorPrimary, R.color.colorPrimary );
        final LinearLayoutManager layoutManager = new LinearLayoutManager( this );// 实例化布局
        recyclerView.setLayoutManager( layoutManager );// 设置布局
        // While a refresh is running, this listener returns true and consumes touches, so the list
        // cannot be scrolled or tapped until the reload ends.
        recyclerView.setOnTouchListener( new View.OnTouchListener()
        {
            @Override
            public boolean onTouch( View v, MotionEvent event )
            {
                return swipeRefreshLayout.isRefreshing();
            }
        } );
        // The spinner is shown before the first load; the load's callbacks turn it off because the
        // layout is passed in.
        swipeRefreshLayout.setRefreshing( true );
        jobChanceItems = new ArrayList<>();
        // The adapter receives the same list object that loadJobChances fills, so
        // notifyDataSetChanged is enough to show new rows.
        adapter = new Hh11010_JobChanceAdapter( getApplicationContext(), jobChanceItems );
        recyclerView.setAdapter( adapter );
        loadJobChances( 0, 20, swipeRefreshLayout );
        swipeRefreshLayout.setOnRefreshListener( refreshListener );
        // Paging: a further page is requested when scrolling stops with the last row visible and
        // the latest scroll moved down.
        recyclerView.addOnScrollListener( new RecyclerView.OnScrollListener()
        {
            // Set by onScrolled: true after a downward scroll (dy > 0), false after an upward or
            // zero one. Stopping at the bottom after scrolling up therefore does not load.
            boolean loadMoreEnabled = false;

            @Override
            public void onScrollStateChanged( RecyclerView recyclerView, int newState )
            {
                super.onScrollStateChanged( recyclerView, newState );
                Log.e( "NewsDetail", "--------onScrollStateChanged" );
                if ( newState == RecyclerView.SCROLL_STATE_IDLE )
                {
                    int lastVisibleItemposition = layoutManager.findLastVisibleItemPosition();
                    int count = layoutManager.getItemCount();
                    // Example: with 20 rows loaded and row 19 the last visible one, count - 1 is
                    // 19, so rows 20 to 39 are requested.
                    if ( lastVisibleItemposition == ( count - 1 ) && loadMoreEnabled )
                    {
                        // Passing null makes loadJobChances append the page instead of clearing
                        // the list, and leaves the spinner untouched.
                        loadJobChances( count, 20, null );
                    }
                }
            }

            @Override
            public void onScrolled( RecyclerView recyclerView, int dx, int dy )
            {
                super.onScrolled( recyclerView, dx, dy );
                Log.e( "NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy );
                if ( dy > 0 )
                {
                    loadMoreEnabled = true;
                }
                else
                {
                    loadMoreEnabled = false;
                }
            }
        } );
        recyclerView.addOnItemTouchListener( new RecyclerView.SimpleOnItemTouchListener()
        {
            @Override
            public boolean onInterceptTouchEvent( RecyclerView rv, MotionEvent e )
            {
                // Every touch on the list goes through the gesture detector; when it returns true,
                // the RecyclerView intercepts the event.
                return gestureDetector.onTouchEvent( e );
            }
        } );
        gestureDetector = new GestureDetector( this, new GestureDetector.SimpleOnGestureListener()
        {
            @Override
            public void onLongPress( MotionEvent e )
            {
                super.onLongPress( e );
                if ( longClickListener != null )
                {
                    // findChildViewUnder returns null when the press lands on empty space outside
                    // the rows, and then nothing happens.
                    View view = recyclerView.findChildViewUnder( e.getX(), e.getY() );
                    if ( view != null )
                    {

                        int position = recyclerView.getChildLayoutPosition( view );
                        longClickListener.onItemLongClick( position, view );
                    }
                }
            }

            @Override
            public boolean onSingleTapUp( MotionEvent e )
            {
                if ( clickListener != null )
                {
                    View view = recyclerView.findChildViewUnder( e.getX(), e.getY() );
                    if ( view != null )
                    {
                        // getChildLayoutPosition gives the row's position in the layout, which the
                        // listener uses as the index into jobChanceItems.
                        int position = recyclerView.getChildLayoutPosition( view );
                        clickListener.onItemClick( position, view );
                        return true;
                    }
                }
                // The event counts as handled only when a row was hit; otherwise the default
                // result is returned.
                return super.onSingleTapUp( e );
            }
        } );
    }

    @OnClick(R.id.image_back)
    public void back( View v)
    {
        // Reports RESULT_OK to whatever started this screen, then closes it.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Replaced with the tapped row on each click; until the first tap it holds an empty item.
     */
    private JobChanceItem selectedItem = new JobChanceItem(); // 当前选择的数据，用于向修改详情的activity传递；

    /**
     * 载入职位
     */
    private void loadJobChances( int begin, int num ,final SwipeRefreshLayout refreshLayout)
    {
        // The token and user id come from the "user" preferences. If either is empty, the user is
        // sent to the login screen and no request is made. Only the token is sent with the
        // request.
        String token = ( String ) SharePrefsUtils.get( this, "user", "token", "" );
        String userId = ( String ) SharePrefsUtils.get( this, "user", "userId", "" );
        if ( StringUtils.isEmpty( token ) || StringUtils.isEmpty( userId ) )
        {
            openActivity( LoginActivity.class );
            finish();
            return;
        }
        JSONObject object = new JSONObject();
        object.put( "token", token );
        // limit_begin is the offset of the first row and limit_num is the page size.
        object.put( "limit_begin", begin );
        object.put( "limit_num", num );

        Api.getJobChance(this, object, new OnRequestDataListener()
        {
            @Override
            public void requestSuccess( int code, JSONObject resultObject )
            {

                // A non-null layout marks a full reload: the spinner stops and the old rows are
                // dropped before the new page is added. With null, the page is appended after the
                // existing rows.
                if( refreshLayout != null)
                {
                    refreshLayout.setRefreshing(false);
                    jobChanceItems.clear();
                }

                // Each element of the data array becomes one JobChanceItem; server fields such as
                // company, place, duty, tel, mail and profile are mapped to the item's setters.
                JSONArray array = resultObject.getJSONArray("data");

                for (int i = 0; i < array.size(); i++)
                {
                    JSONObject object = array.getJSONObject(i);
                    JobChanceItem item = new JobChanceItem();
                    item.setCompany_name(object.getString("company"));
                    item.setCompany_nature(object.getString("nature"));
                    item.setWork_address(object.getString("place"));
                    // Sex code "1" shows male, "2" shows female, and any other value, including a
                    // missing one, shows that either is accepted.
                    if("1".equals(object.getString("sex")))
                    {
                        item.setSex_need("男");
                    }else if("2".equals(object.getString("sex")))
                    {
                        item.setSex_need("女");
                    }else{
                        item.setSex_need("男女不限");
                    }
                    item.setId(object.getString("id"));
                    item.setRelease_date(object.getString("create_date"));
                    item.setPosition(object.getString("duty"));
                    item.setSalary(object.getString("salary"));
                    item.setContact(object.getString("contact"));
                    item.setContact_tel(object.getString("tel"));
                    item.setEmail(object.getString("mail"));
                    item.setOwn_introduce(object.getString("profile"));
                    jobChanceItems.add(item);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure( int code, String info )
            {
                // A failed full reload empties the list, while a failed append leaves the shown
                // rows in place.
                if( refreshLayout != null)
                {
                    refreshLayout.setRefreshing(false);
                    jobChanceItems.clear();
                    adapter.notifyDataSetChanged();
                }
                if(504==code)
                {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        } );
    }

    @OnClick( R.id.linear_home_add )
    public void linear_home_add( View v )
    {
        // Started without asking for a result; the new item appears through the reload in
        // onRestart.
        openActivity( Hh11011_JobChanceAddActivity.class );
    }

    /**
     * Left empty; row taps are handled by clickListener through the gesture detector.
     */
    @Override
    public void onRecyclerViewItemClick( View view, int position )
    {

    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        // Results other than RESULT_CANCELED reach the switch, but its one case does no work; the
        // list is reloaded by onRestart instead.
        if ( resultCode != RESULT_CANCELED )
        {
            switch ( requestCode )
            {
                case REQUEST_UPDATE_JOB_CHANCE:
                    break;
            }
        }
        super.onActivityResult( requestCode, resultCode, data );
    }
}
