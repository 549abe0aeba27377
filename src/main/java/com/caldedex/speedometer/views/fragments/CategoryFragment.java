/*
 * Shows one of three speedometer layouts, chosen by the "position" argument: digital text (0), an
 * analog gauge (1) or a map tracing the route (2). Live readings arrive over the EventBus.
 * onCreateView inflates the binding, asks for the map asynchronously and applies the layout.
 * Location updates only reach the map once onMapReady has stored it. While the fragment is
 * started, SpeedDashboardModel events refresh the text, gauge and route, and HudButtonEvent events
 * flip the views vertically or restore them.
 */
package com.caldedex.speedometer.views.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.caldedex.speedometer.R;
import com.caldedex.speedometer.databinding.CategoryFragmentBinding;
import com.caldedex.speedometer.event.HudButtonEvent;
import com.caldedex.speedometer.event.SpeedDashboardModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryFragment extends Fragment implements OnMapReadyCallback {
	CategoryFragmentBinding binding;
	private GoogleMap mGoogleMap;
	Polyline polyline;
	int position;

	/**
	 * Route history: each location received after the map is ready is appended here and never
	 * trimmed, and the whole list is redrawn on every update.
	 */
	ArrayList<LatLng> point = new ArrayList<>();

	public
	@Nullable
	View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.category_fragment, container, false);
		// The arguments must contain "position". setData has no default branch, so a value outside
		// 0 to 2 leaves every view as the layout inflated it.
		position = getArguments().getInt("position");
		SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
		mapFragment.getMapAsync(this);
		setData();
		return binding.getRoot();
	}

	public void setMapValue(Location location) {
		// Locations that arrive before onMapReady are dropped rather than queued, so the drawn
		// route starts at the first fix after the map loads.
		if (mGoogleMap != null) {
			CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(location.getLatitude(), location.getLongitude())).zoom(15f).build();
			mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

			double latitude = location.getLatitude();
			double longitude = location.getLongitude();

			LatLng latLng = new LatLng(latitude, longitude);
			point.add(latLng);

			redrawLine();
		}
	}

	private void redrawLine() {
		// The polyline is rebuilt from the full point list each time, so clearing first keeps
		// copies from stacking. It also removes anything else drawn on the map.
		mGoogleMap.clear(); //clears all Markers and Polylines

		PolylineOptions options = new PolylineOptions().width(5).color(Color.BLUE).geodesic(true);
		for (int i = 0; i < point.size(); i++) {
			LatLng point = this.point.get(i);
			options.add(point);
		}
		polyline = mGoogleMap.addPolyline(options); //add Polyline
	}

	private void setData() {
		switch (position) {
			case 0:
				binding.meterBg.setImageResource(R.drawable.digital_bg);
				binding.meterBg.setVisibility(View.VISIBLE);
				binding.speedView.setVisibility(View.VISIBLE);

				binding.analogSpeedometer.setVisibility(View.GONE);
				binding.mapLayout.setVisibility(View.GONE);
				break;
			case 1:
				binding.meterBg.setVisibility(View.INVISIBLE);
				binding.speedView.setVisibility(View.GONE);

				binding.analogSpeedometer.setVisibility(View.VISIBLE);
				binding.mapLayout.setVisibility(View.GONE);
				break;
			case 2:
				binding.meterBg.setVisibility(View.INVISIBLE);

				binding.mapLayout.setVisibility(View.VISIBLE);
				binding.speedView.setVisibility(View.GONE);
				binding.analogSpeedometer.setVisibility(View.GONE);
				break;
		}
	}

	public void setNormalView() {
		binding.maxSpeedView.setScaleY(1);
		binding.averageSpeedView.setScaleY(1);
		binding.distanceView.setScaleY(1);
		binding.speedView.setScaleY(1);
		binding.distanceTitleView.setScaleY(1);
		binding.averageSpeedTitleView.setScaleY(1);
		binding.maxSpeedTitleView.setScaleY(1);
		binding.analogSpeedometer.setScaleY(1);
		binding.mapLayout.setScaleY(1);
	}

	public void setHudView() {
		// A Y scale of -1 mirrors each view top to bottom around its centre, and setNormalView
		// undoes it with 1. The views not listed here, such as meterBg, stay as they are.
		binding.maxSpeedView.setScaleY(-1);
		binding.averageSpeedView.setScaleY(-1);
		binding.distanceView.setScaleY(-1);
		binding.speedView.setScaleY(-1);
		binding.distanceTitleView.setScaleY(-1);
		binding.averageSpeedTitleView.setScaleY(-1);
		binding.maxSpeedTitleView.setScaleY(-1);
		binding.analogSpeedometer.setScaleY(-1);
		binding.mapLayout.setScaleY(-1);
	}


	@Override
	public void onStart() {
		super.onStart();
		// Registration spans onStart to onStop, so the handlers, which touch the binding, only run
		// while the fragment is started.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(SpeedDashboardModel event) {
		setMapValue(event.getLocation());
		// currSpeed must be integer text, or parseInt throws NumberFormatException. For example,
		// 30 mph gives 30 * 1.60934 = 48.28, truncated to 48 for the gauge. The text view still
		// shows the original "30" with its unit.
		int speed = Integer.parseInt(event.getCurrSpeed());
		if (event.getUnit().equalsIgnoreCase("mph")) {
			speed = (int) (speed * 1.60934);
		}
		binding.analogSpeedometer.speedTo(speed);
		binding.maxSpeedView.setText(event.getMaxSpeed());
		binding.distanceView.setText(event.getDistance());
		binding.averageSpeedView.setText(event.getAverageSpeed());
		binding.speedView.setText(event.getCurrSpeed() + "\n" + event.getUnit());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(HudButtonEvent hudButtonEvent) {
		if (hudButtonEvent.isHudEnable()) {
			setHudView();
		} else {
			setNormalView();
		}
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		mGoogleMap = googleMap;
		// The method returns early only when both fine and coarse location are denied; either
		// grant enables the my-location layer. The map is stored before this check, so route
		// drawing works either way.
		if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				&& ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

			return;
		}
		mGoogleMap.setMyLocationEnabled(true);
	}
}
